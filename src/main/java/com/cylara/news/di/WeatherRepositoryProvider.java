/*
 * Builds the WeatherRepository from an ApiClient through AppModule, the same client type
 * ContentRepositoryProvider uses, and throws if none is returned.
 */
package com.cylara.news.di;

import com.cylara.news.data.repository.WeatherRepository;
import com.cylara.news.network.api.ApiClient;

import dagger.internal.Preconditions;

public final class WeatherRepositoryProvider {
  public static WeatherRepository provideWeatherRepository(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeatherRepository(apiClient));
  }
}
