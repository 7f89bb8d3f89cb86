/*
 * Static setters that store the analytics tracker, custom-tab controller and preferences into
 * VideoHubFragment fields. Each call simply overwrites its field, so a later call replaces an
 * earlier value.
 */
package com.cylara.news.news.videohub;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.core.AppPreferences;

public final class VideoHubFragmentFieldInjector {
  public static void injectAnalytics(VideoHubFragment instance, AnalyticsTracker analytics) {
    instance.analyticsManager = analytics;
  }

  public static void injectCustomTabLauncher(VideoHubFragment instance,
      CustomTabServiceController customTabLauncher) {
    instance.customTabServiceController = customTabLauncher;
  }

  public static void injectPreferenceStorage(VideoHubFragment instance, AppPreferences preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
