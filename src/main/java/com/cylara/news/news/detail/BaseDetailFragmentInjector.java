/*
 * Static setters that write shared dependencies straight into a DetailBaseFragment's fields, one
 * field per method. Each takes the fragment first and overwrites whatever that field held, so the
 * caller decides when each one runs.
 */
package com.cylara.news.news.detail;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.utils.ControlsVisibilityHelper;

/** Sets the fields that the article and video detail fragments share through their base. */
public final class BaseDetailFragmentInjector {
  public static void injectComScoreManager(DetailBaseFragment<?> instance, ComScoreManager comScoreManager) {
    instance.comScoreManager = comScoreManager;
  }

  public static void injectAnalyticsTracker(DetailBaseFragment<?> instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsManager = analyticsTracker;
  }

  public static void injectControlsVisibilityHelper(DetailBaseFragment<?> instance,
      ControlsVisibilityHelper controlsVisibilityHelper) {
    // The helper is stored in the field named playerUtils.
    instance.playerUtils = controlsVisibilityHelper;
  }
}
