/*
 * Builds the ContentRepository from an ApiClient by delegating to AppModule, and fails with an
 * exception if the module method yields null.
 */
package com.cylara.news.di;

import com.cylara.news.data.repository.ContentRepository;
import com.cylara.news.network.api.ApiClient;

import dagger.internal.Preconditions;

public final class ContentRepositoryProvider {
  /**
   * Produces ContentRepository through AppModule.provideContentRepository;
   * WatchScheduleDaemonProvider accepts this type.
   */
  public static ContentRepository provideContentRepository(ApiClient apiClient) {
    // WeatherRepositoryProvider takes the same ApiClient type as its only input.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentRepository(apiClient));
  }
}
