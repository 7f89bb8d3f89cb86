package com.cylara.news.di;

import com.cylara.news.network.api.cache.TimedLruCache;
import com.cylara.news.network.model.FeedItemModel;

import dagger.internal.Preconditions;

public final class WeatherCacheProvider {
  /**
   * String keys, FeedItemModel values; the cache comes from WeatherModule.provideWeatherCache.
   */
  public static TimedLruCache<String, FeedItemModel> provideWeatherCache() {
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideWeatherCache());
  }
}
