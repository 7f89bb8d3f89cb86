/*
 * Static setters that write the given ConfigUtils and PushNotificationTagsManager straight into
 * fields of an AlertTagListFragment, replacing any earlier value.
 */
package com.cylara.news.news.notifications;

import com.cylara.news.config.ConfigUtils;

public final class AlertTagListFieldInjector {
  public static void injectConfigUtils(AlertTagListFragment target, ConfigUtils configUtils) {
    target.configUtils = configUtils;
  }

  public static void injectPushNotificationTagsManager(AlertTagListFragment target,
      PushNotificationTagsManager pushNotificationTagsManager) {
    target.pushNotificationTagsManager = pushNotificationTagsManager;
  }
}
