/*
 * Exposes the live config StateFlow that AppModule builds from a ConfigFetchHandler.
 * WatchScheduleDaemonProvider takes a flow of this type as its configFlow argument.
 */
package com.cylara.news.di;

import com.cylara.news.config.ConfigFetchHandler;
import com.cylara.news.network.NetworkResult;
import com.cylara.news.network.model.config.WatchDataResponse;

import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.StateFlow;

public final class ConfigFlowProvider {
  public static StateFlow<NetworkResult<WatchDataResponse>> provideConfigFlow(
      ConfigFetchHandler configFetchHandler) {
    // checkNotNullFromProvides throws if AppModule returns null, so a caller gets either a flow or
    // an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveConfigFlow(configFetchHandler));
  }
}
