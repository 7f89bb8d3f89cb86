/*
 * Assigns the supplied AnalyticsTracker and AppPreferences straight into a WeatherForecastView's
 * fields, one per method, with no null check.
 */
package com.cylara.news.weather.forecast;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.core.AppPreferences;

public final class WeatherForecastViewInjector {
   public static void injectAnalytics(WeatherForecastView view, AnalyticsTracker analyticsTracker) {
      view.analyticsTracker = analyticsTracker;
   }

   public static void injectAppPreferences(WeatherForecastView view, AppPreferences appPreferences) {
      view.appPreferences = appPreferences;
   }
}
