package com.cylara.news.weather.forecast.hourly;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.core.AppPreferences;

/** Setters the DI root calls to inject the hourly chart. */
public final class ChartViewInjector {
   public static void injectPreferences(NbcChartView view, AppPreferences preferences) {
      view.preferences = preferences;
   }

   public static void injectAnalyticsTracker(NbcChartView view, AnalyticsTracker analyticsTracker) {
      view.analyticsTracker = analyticsTracker;
   }
}
