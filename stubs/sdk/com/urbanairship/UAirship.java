/*
 * Stand-in for the Airship SDK's UAirship entry point (the Airship SDK is not served here): one
 * shared instance holding the push manager and the device's channel.
 */
package com.urbanairship;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

public class UAirship {
  private static final UAirship SHARED = new UAirship();
  private final PushManager pushManager = new PushManager();
  private final AirshipChannel channel = new AirshipChannel();

  public static UAirship shared() {
    return SHARED;
  }

  public PushManager getPushManager() {
    return pushManager;
  }

  public AirshipChannel getChannel() {
    return channel;
  }
}
