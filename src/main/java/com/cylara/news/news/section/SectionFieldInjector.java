/*
 * Static setters that place analytics, config, custom tab and URL helper objects directly into
 * fields of a SectionFragment, one field per method. Each call replaces the field's current value.
 */
package com.cylara.news.news.section;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.other.UrlHelper;

public final class SectionFieldInjector {
  public static void injectAnalytics(SectionFragment target, AnalyticsTracker analyticsManager) {
    target.analyticsManager = analyticsManager;
  }

  public static void injectConfigUtils(SectionFragment target, ConfigUtils configUtils) {
    target.configUtils = configUtils;
  }

  public static void injectCustomTabLauncher(SectionFragment target,
      CustomTabServiceController customTabController) {
    // The argument name customTabController still ends up in the field customTabServiceController.
    target.customTabServiceController = customTabController;
  }

  public static void injectUrlHelper(SectionFragment target, UrlHelper urlHelper) {
    target.urlHelper = urlHelper;
  }
}
