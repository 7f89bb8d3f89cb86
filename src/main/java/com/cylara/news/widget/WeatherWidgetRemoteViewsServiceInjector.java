package com.cylara.news.widget;

import com.cylara.news.core.AppPreferences;
import com.cylara.news.network.api.cache.TimedLruCache;
import com.cylara.news.network.model.WidgetForecast;

/** Setters the DI root calls to inject the medium widget's list service. */
public final class WeatherWidgetRemoteViewsServiceInjector {
  public static void injectWeatherCache(WeatherWidgetRemoteViewsService service, TimedLruCache<String, WidgetForecast> weatherCache) {
    service.weatherCache = weatherCache;
  }

  public static void injectPreferences(WeatherWidgetRemoteViewsService service, AppPreferences preferences) {
    service.preferences = preferences;
  }
}
