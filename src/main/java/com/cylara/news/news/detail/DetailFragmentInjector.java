/*
 * Static setters that assign a DetailFragment's custom tab controller, preferences and analytics
 * tracker to its fields. Each assigns its argument as given and overwrites any earlier value, so
 * the fragment later reads whatever was passed last.
 */
package com.cylara.news.news.detail;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.core.AppPreferences;

/** Sets the detail pager fragment's injected fields. */
public final class DetailFragmentInjector {
  public static void injectCustomTabServiceController(DetailFragment instance,
      CustomTabServiceController customTabServiceController) {
    instance.customTabServiceController = customTabServiceController;
  }

  public static void injectPreferences(DetailFragment instance, AppPreferences preferences) {
    instance.preferenceStorage = preferences;
  }

  public static void injectAnalyticsTracker(DetailFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsManager = analyticsTracker;
  }
}
