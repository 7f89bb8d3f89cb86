/*
 * Static helpers, one per field, that store each supplied dependency straight into a
 * WeatherFragment. None checks its argument, so null is stored as given and a second call replaces
 * the earlier value. injectAnalytics writes analyticsTracker, and injectRadarController writes
 * interactiveRadar.
 */
package com.cylara.news.weather;

import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.weather.interactiveradar.InteractiveRadar;

public final class WeatherFragmentInjector {
   public static void injectAnalytics(WeatherFragment fragment, AnalyticsTracker analyticsTracker) {
      fragment.analyticsTracker = analyticsTracker;
   }

   public static void injectConfigUtils(WeatherFragment fragment, ConfigUtils configUtils) {
      fragment.configUtils = configUtils;
   }

   public static void injectAppPreferences(WeatherFragment fragment, AppPreferences appPreferences) {
      fragment.appPreferences = appPreferences;
   }

   public static void injectForecastComponent(WeatherFragment fragment, ForecastComponent forecastComponent) {
      fragment.forecastComponent = forecastComponent;
   }

   public static void injectLocationManager(WeatherFragment fragment, WeatherLocationManager locationManager) {
      fragment.locationManager = locationManager;
   }

   public static void injectRadarController(WeatherFragment fragment, InteractiveRadar interactiveRadar) {
      fragment.interactiveRadar = interactiveRadar;
   }
}
