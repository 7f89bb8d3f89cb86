package com.cylara.news.settings;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;

/**
 * Static setters of DebugPreferenceFragment's injected fields, as the DI root calls them. The root
 * also hands it the push-notification helper (injectNotificationHelper), whose type is not in the
 * build yet.
 */
public final class DebugPreferenceFragmentInjector {
  public static void injectPreferences(DebugPreferenceFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectConfigUtils(DebugPreferenceFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }
}
