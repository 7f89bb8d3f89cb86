/* Stand-in for the Airship Message Center's InboxListener (the Airship SDK is not served here). */
package com.urbanairship.messagecenter;

public interface InboxListener {
  void onInboxUpdated();
}
