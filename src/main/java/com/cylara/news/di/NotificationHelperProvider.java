/*
 * Builds the push NotificationHelper from a Context and a PushNotificationTagsManager, the type
 * PushNotificationTagsManagerProvider produces. AppModule does the construction, and a null result
 * throws.
 */
package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.news.notifications.NotificationHelper;
import com.cylara.news.news.notifications.PushNotificationTagsManager;

import dagger.internal.Preconditions;

public final class NotificationHelperProvider {
  public static NotificationHelper provideNotificationHelper(Context context,
      PushNotificationTagsManager tagsManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePushNotificationHelper(context, tagsManager));
  }
}
