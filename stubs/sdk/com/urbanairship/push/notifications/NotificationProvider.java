/* Stand-in for the Airship SDK's NotificationProvider (the Airship SDK is not served here). */
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;

import com.urbanairship.push.PushMessage;

/** Builds the notification of a push with an alert; null posts none. */
public interface NotificationProvider {
  Notification onCreateNotification(Context context, PushMessage message, int notificationId);
}
