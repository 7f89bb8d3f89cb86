/*
 * Each setter writes one lateinit field of ScoresFragment directly, so the fragment needs no
 * setters of its own. The three fields are independent, so the setters can run in any order.
 */
package com.cylara.news.nbcsports.scores.ui;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;

/** Static setters the DI root calls for the scores tab's fields. */
public final class ScoresFragmentInjector {
  public static void injectPreferences(ScoresFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalyticsTracker(ScoresFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectConfigUtils(ScoresFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }
}
