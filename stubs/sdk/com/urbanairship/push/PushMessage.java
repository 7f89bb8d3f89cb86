/*
 * Stand-in for the Airship SDK's PushMessage (the Airship SDK is not served here): a received push's
 * data. Its keys are this stand-in's own: "alert" (the text shown), "title" and "message_id" (a
 * message-center message that the push carries); the app's own keys stay in the bundle.
 */
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {
  private final Bundle pushBundle;

  public PushMessage(Bundle pushBundle) {
    this.pushBundle = pushBundle;
  }

  public Bundle getPushBundle() {
    return pushBundle;
  }

  public String getAlert() {
    return pushBundle.getString("alert");
  }

  public String getTitle() {
    return pushBundle.getString("title");
  }

  public String getRichPushMessageId() {
    return pushBundle.getString("message_id");
  }
}
