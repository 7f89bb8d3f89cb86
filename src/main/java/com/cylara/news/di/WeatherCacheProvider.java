/*
 * Supplies the timed LRU cache of widget forecasts, keyed by string.
 */
package com.cylara.news.di;

import com.cylara.news.network.api.cache.TimedLruCache;
import com.cylara.news.network.model.WidgetForecast;

import dagger.internal.Preconditions;

public final class WeatherCacheProvider {
  /**
   * String keys, WidgetForecast values; the cache comes from WeatherModule.provideWeatherCache.
   */
  public static TimedLruCache<String, WidgetForecast> provideWeatherCache() {
    // A null cache from WeatherModule throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideWeatherCache());
  }
}
