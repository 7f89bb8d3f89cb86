package com.cylara.news.news;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;

/**
 * Component contract that fills a NewsFragment's fields, called once from its Hilt base, and the
 * static setters the DI root writes each field with.
 */
public interface NewsFragmentInjector {
  void injectNewsFragment(NewsFragment newsFragment);

  static void injectConfigUtils(NewsFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  static void injectPreferences(NewsFragment instance, AppPreferences preferences) {
    instance.preferenceStorage = preferences;
  }

  static void injectAnalyticsTracker(NewsFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsManager = analyticsTracker;
  }
}
