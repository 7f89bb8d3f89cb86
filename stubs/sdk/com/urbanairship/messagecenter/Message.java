/* Stand-in for the Airship Message Center's Message (the Airship SDK is not served here). */
package com.urbanairship.messagecenter;

/** A message of the inbox: its id, title and when it was sent. */
public class Message {
  private final String messageId;
  private final String title;
  private final long sentDateMS;

  public Message(String messageId, String title, long sentDateMS) {
    this.messageId = messageId;
    this.title = title;
    this.sentDateMS = sentDateMS;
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
