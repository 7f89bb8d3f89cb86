package com.cylara.news.di;

import com.cylara.news.config.ConfigFetchHandler;
import com.cylara.news.network.NetworkResult;
import com.cylara.news.network.model.config.WatchDataResponse;

import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.s;

public final class ConfigFlowProvider implements javax.inject.a {
  /**
   * The flow is built by AppModule from the given ConfigFetchHandler; nothing else feeds it.
   */
  public static s<NetworkResult<WatchDataResponse>> provideConfigFlow(
      ConfigFetchHandler configFetchHandler) {
    return Preconditions.d(AppModule.INSTANCE.provideLiveConfigFlow(configFetchHandler));
  }
}
