/*
 * Stand-in for the Airship SDK's PushManager (the Airship SDK is not served here). A received push
 * (see AirshipFirebaseIntegration) that carries a message-center message puts it in the Message
 * Center inbox; one with an alert is posted as the app's notification provider builds it.
 */
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.urbanairship.messagecenter.Message;
import com.urbanairship.messagecenter.MessageCenter;
import com.urbanairship.push.notifications.NotificationProvider;

import java.util.concurrent.atomic.AtomicInteger;

public class PushManager {
  private final AtomicInteger nextNotificationId = new AtomicInteger(1000);
  private volatile NotificationProvider notificationProvider;

  public void setNotificationProvider(NotificationProvider provider) {
    notificationProvider = provider;
  }

  /** Handles a received push, sent at sentTime (ms). */
  public void onPushReceived(Context context, PushMessage push, long sentTime) {
    String messageId = push.getRichPushMessageId();
    if (messageId != null) {
      String title = push.getAlert() != null ? push.getAlert() : push.getTitle();
      MessageCenter.shared().getInbox().deliver(new Message(messageId, title, sentTime, push.getPushBundle()));
    }
    NotificationProvider provider = notificationProvider;
    if (push.getAlert() == null || provider == null) return;
    int id = nextNotificationId.getAndIncrement();
    Notification notification = provider.onCreateNotification(context, push, id);
    if (notification != null) {
      context.getSystemService(NotificationManager.class).notify(id, notification);
    }
  }
}
