package com.cylara.news.settings;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.utils.ControlsVisibilityHelper;

/**
 * These are static field setters. injectAnalytics writes analyticsManager and injectUtils writes
 * playerUtils, so the parameter names do not match the fields.
 */
public final class SettingsFragmentInjector {
  public static void injectAnalytics(SettingsFragment instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectConfigUtils(SettingsFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  public static void injectUtils(SettingsFragment instance, ControlsVisibilityHelper utils) {
    instance.playerUtils = utils;
  }

  public static void injectCore(SettingsFragment instance, AppPreferences core) {
    instance.preferenceStorage = core;
  }
}
