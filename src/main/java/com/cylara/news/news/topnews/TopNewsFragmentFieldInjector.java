/*
 * Static setters that store each dependency into a TopNewsFragment field, which must therefore be
 * visible from this package.
 */
package com.cylara.news.news.topnews;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.other.UrlHelper;

public final class TopNewsFragmentFieldInjector {
  /**
   * Field and method names differ here: analytics lands in analyticsManager. Likewise, the
   * custom-tab launcher below lands in customTabServiceController.
   */
  public static void injectAnalytics(TopNewsFragment instance, AnalyticsTracker analytics) {
    instance.analyticsManager = analytics;
  }

  public static void injectConfigUtils(TopNewsFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  public static void injectCustomTabLauncher(TopNewsFragment instance,
      CustomTabServiceController customTabLauncher) {
    instance.customTabServiceController = customTabLauncher;
  }

  public static void injectPreferenceStorage(TopNewsFragment instance, AppPreferences preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectUrlHelper(TopNewsFragment instance, UrlHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }
}
