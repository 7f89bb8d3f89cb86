/*
 * Supplies the ScoreBoardRepository, whose only input is the API client.
 */
package com.cylara.news.di;

import com.cylara.news.data.repository.ScoreBoardRepository;
import com.cylara.news.network.api.ApiClient;

import dagger.internal.Preconditions;

public final class ScoreBoardRepositoryProvider {
  /**
   * Returns a ScoreBoardRepository built by AppModule.provideScoreBoardRepository from the given
   * ApiClient.
   */
  public static ScoreBoardRepository provideScoreBoardRepository(ApiClient apiClient) {
    // If AppModule returns null, checkNotNullFromProvides throws a NullPointerException, so the
    // repository reaches callers non-null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScoreBoardRepository(apiClient));
  }
}
