/*
 * Plain static setters for a SettingsFragment's four dependency fields. Each overwrites its field
 * with the argument as given, null included, and returns nothing.
 */
package com.cylara.news.settings;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.utils.ControlsVisibilityHelper;

/**
 * These are static field setters; injectAnalytics writes analyticsManager.
 */
public final class SettingsFragmentInjector {
  public static void injectAnalytics(SettingsFragment instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectConfigUtils(SettingsFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  public static void injectControlsVisibilityHelper(SettingsFragment instance, ControlsVisibilityHelper controlsVisibilityHelper) {
    instance.controlsVisibilityHelper = controlsVisibilityHelper;
  }

  /**
   * The stored type here is AppPreferences, the same type the onboarding and notification setters
   * keep under the name preferenceStorage.
   */
  public static void injectPreferenceStorage(SettingsFragment instance, AppPreferences preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
