package com.cylara.news.nbcsports.scores.ui;

import com.cylara.news.analytics.adobe.AnalyticsTracker;

/** Static setter the DI root calls for a league list's field. */
public final class ScoreCardFragmentInjector {
  public static void injectAnalyticsTracker(ScoreCardFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
