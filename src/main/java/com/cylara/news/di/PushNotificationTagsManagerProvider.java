/*
 * Creates the PushNotificationTagsManager from a Context through AppModule.
 * NotificationHelperProvider takes this type as input, and a null from the module throws.
 */
package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.news.notifications.PushNotificationTagsManager;

import dagger.internal.Preconditions;

public final class PushNotificationTagsManagerProvider {
  public static PushNotificationTagsManager providePushNotificationTagsManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePushNotificationTagsManager(context));
  }
}
