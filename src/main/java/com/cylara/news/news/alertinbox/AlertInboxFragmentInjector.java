package com.cylara.news.news.alertinbox;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.core.AppPreferences;

/**
 * Component contract that fills an AlertInboxFragment's fields, called once from its Hilt base,
 * and the static setters the DI root writes each field with.
 */
public interface AlertInboxFragmentInjector {
  void injectAlertInboxFragment(AlertInboxFragment alertInboxFragment);

  static void injectAnalyticsTracker(AlertInboxFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  static void injectPreferences(AlertInboxFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
