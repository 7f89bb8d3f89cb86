/*
 * Each setter writes one field directly. Kotlin exposes a lateinit property's backing field with
 * its setter's visibility, so Java can assign it.
 */
package com.cylara.news.settings;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.news.notifications.NotificationHelper;

/**
 * Static setters of DebugPreferenceFragment's injected fields, as the DI root calls them.
 */
public final class DebugPreferenceFragmentInjector {
  /**
   * Until these setters run, reading any of the fragment's lateinit properties throws
   * UninitializedPropertyAccessException.
   */
  public static void injectPreferences(DebugPreferenceFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectConfigUtils(DebugPreferenceFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  public static void injectNotificationHelper(DebugPreferenceFragment instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
