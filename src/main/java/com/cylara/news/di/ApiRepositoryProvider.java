package com.cylara.news.di;

import com.cylara.news.data.repository.ScoreBoardRepository;
import com.cylara.news.network.api.ApiClient;

import dagger.internal.Preconditions;

public final class ApiRepositoryProvider {
  /**
   * Returns a ScoreBoardRepository built by AppModule.provideDataRepository from the given
   * ApiClient.
   */
  public static ScoreBoardRepository provideApiRepository(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataRepository(apiClient));
  }
}
