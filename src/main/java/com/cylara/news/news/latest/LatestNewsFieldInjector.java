/*
 * Static setters that copy each given collaborator straight into a field of a LatestNewsFragment,
 * one method per field. Each call overwrites whatever that field held, without any check on the
 * value.
 */
package com.cylara.news.news.latest;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.core.AppPreferences;

public final class LatestNewsFieldInjector {
  public static void injectAnalytics(LatestNewsFragment target, AnalyticsTracker analyticsManager) {
    target.analyticsManager = analyticsManager;
  }

  public static void injectCustomTabLauncher(LatestNewsFragment target,
      CustomTabServiceController customTabServiceController) {
    // The parameter name differs from the method name, but the value always lands in
    // customTabServiceController.
    target.customTabServiceController = customTabServiceController;
  }

  public static void injectPreferenceStorage(LatestNewsFragment target, AppPreferences preferenceStorage) {
    target.preferenceStorage = preferenceStorage;
  }
}
