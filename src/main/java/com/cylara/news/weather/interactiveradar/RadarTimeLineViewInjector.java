/*
 * Static setters that fill the timeline view's two lateinit fields. They must run before the view
 * reads analyticsTracker or preferences, because reading either while unset throws.
 */
package com.cylara.news.weather.interactiveradar;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.core.AppPreferences;

/** Setters the DI root calls to inject the radar timeline. */
public final class RadarTimeLineViewInjector {
   public static void injectAnalyticsTracker(RadarTimeLineView view, AnalyticsTracker analyticsTracker) {
      view.analyticsTracker = analyticsTracker;
   }

   public static void injectPreferences(RadarTimeLineView view, AppPreferences preferences) {
      view.preferences = preferences;
   }
}
