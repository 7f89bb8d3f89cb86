/*
 * Static setters that assign the given analytics, config and preference objects directly into
 * fields of a WatchFragment. Each call overwrites the field's current value.
 */
package com.cylara.news.news.live;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;

public final class WatchFragmentFieldInjector {
  public static void injectAnalytics(WatchFragment target, AnalyticsTracker analyticsManager) {
    // A null argument is stored as is.
    target.analyticsManager = analyticsManager;
  }

  public static void injectConfigUtils(WatchFragment target, ConfigUtils configUtils) {
    target.configUtils = configUtils;
  }

  public static void injectPreferenceStorage(WatchFragment target, AppPreferences preferenceStorage) {
    target.preferenceStorage = preferenceStorage;
  }
}
