/*
 * Static setters that copy each dependency, including a WorkManager and an AppWidgetUpdater,
 * directly into the matching field of a WeatherForecastFragment. Each call simply assigns, with no
 * validation and no required order, so null is stored unchanged and the last call for a field
 * wins. injectAnalytics writes the analyticsTracker field.
 */
package com.cylara.news.weather.forecast;

import androidx.work.WorkManager;

import com.cylara.news.appwidget.AppWidgetUpdater;
import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.other.UrlHelper;

public final class WeatherForecastFragmentInjector {
   public static void injectAnalytics(WeatherForecastFragment fragment, AnalyticsTracker analyticsTracker) {
      fragment.analyticsTracker = analyticsTracker;
   }

   public static void injectAppWidgetUpdater(WeatherForecastFragment fragment, AppWidgetUpdater appWidgetUpdater) {
      fragment.appWidgetUpdater = appWidgetUpdater;
   }

   public static void injectConfigUtils(WeatherForecastFragment fragment, ConfigUtils configUtils) {
      fragment.configUtils = configUtils;
   }

   public static void injectAppPreferences(WeatherForecastFragment fragment, AppPreferences appPreferences) {
      fragment.appPreferences = appPreferences;
   }

   public static void injectUrlHelper(WeatherForecastFragment fragment, UrlHelper urlHelper) {
      fragment.urlHelper = urlHelper;
   }

   public static void injectWorkManager(WeatherForecastFragment fragment, WorkManager workManager) {
      fragment.workManager = workManager;
   }
}
