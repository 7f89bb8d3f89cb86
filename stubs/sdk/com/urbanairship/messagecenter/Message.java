/* Stand-in for the Airship Message Center's Message (the Airship SDK is not served here). */
package com.urbanairship.messagecenter;

import android.os.Bundle;

/** A message of the inbox: its id, title, when it was sent and the push extras it came with. */
public class Message {
  private final String messageId;
  private final String title;
  private final long sentDateMS;
  private final Bundle extras;

  public Message(String messageId, String title, long sentDateMS) {
    this(messageId, title, sentDateMS, new Bundle());
  }

  public Message(String messageId, String title, long sentDateMS, Bundle extras) {
    this.messageId = messageId;
    this.title = title;
    this.sentDateMS = sentDateMS;
    this.extras = extras;
  }

  public Bundle getExtras() {
    return extras;
  }

  public String getMessageId() {
    return messageId;
  }

  public String getTitle() {
    return title;
  }

  public long getSentDateMS() {
    return sentDateMS;
  }
}
