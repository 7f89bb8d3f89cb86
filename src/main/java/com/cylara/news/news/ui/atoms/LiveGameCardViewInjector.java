/*
 * Sets a LiveGameCardView's tracker and custom-tab controller, the two fields its tap handler
 * reads. Each setter replaces any value already there.
 */
package com.cylara.news.news.ui.atoms;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.browser.customtab.CustomTabServiceController;

/** Static setters the DI root calls for a game card's fields. */
public final class LiveGameCardViewInjector {
  public static void injectAnalyticsTracker(LiveGameCardView instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectCustomTabServiceController(LiveGameCardView instance, CustomTabServiceController controller) {
    instance.customTabServiceController = controller;
  }
}
