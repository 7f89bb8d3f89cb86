/*
 * Static setters that each assign one dependency to the field of the same name on a weather widget
 * receiver. These are the fields onUpdate reads: the cache for the kept forecast, the preferences
 * for drawing and WorkManager for scheduling the refresh.
 */
package com.cylara.news.widget;

import androidx.work.WorkManager;

import com.cylara.news.core.AppPreferences;
import com.cylara.news.network.api.cache.TimedLruCache;
import com.cylara.news.network.model.WidgetForecast;

/** Setters the DI root calls to inject a weather widget receiver. */
public final class WeatherWidgetProviderInjector {
  public static void injectWorkManager(WeatherAppWidgetProvider provider, WorkManager workManager) {
    provider.workManager = workManager;
  }

  public static void injectPreferences(WeatherAppWidgetProvider provider, AppPreferences preferences) {
    provider.preferences = preferences;
  }

  public static void injectWeatherCache(WeatherAppWidgetProvider provider, TimedLruCache<String, WidgetForecast> weatherCache) {
    provider.weatherCache = weatherCache;
  }
}
