/* Stand-in for the Airship Message Center's entry point (the Airship SDK is not served here). */
package com.urbanairship.messagecenter;

public class MessageCenter {
  private static final MessageCenter SHARED = new MessageCenter();
  private final Inbox inbox = new Inbox();

  public static MessageCenter shared() {
    return SHARED;
  }

  public Inbox getInbox() {
    return inbox;
  }
}
