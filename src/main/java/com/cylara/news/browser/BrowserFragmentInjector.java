/*
 * Each static setter stores one dependency straight into a BrowserFragment field, with no null
 * check or copy; the calls may come in any order, since no setter reads another's field.
 */
package com.cylara.news.browser;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.other.UrlHelper;

/** Static setters of BrowserFragment's injected fields, as the DI root calls them. */
public final class BrowserFragmentInjector {
  public static void injectUrlHelper(BrowserFragment instance, UrlHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  public static void injectAnalyticsTracker(BrowserFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectConfigUtils(BrowserFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }
}
