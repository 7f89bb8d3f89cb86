/*
 * Wires the WatchScheduleDaemon from WorkManager, the Room database, ContentRepository and the
 * live config StateFlow. Each of these four types is produced by another provider in this package.
 */
package com.cylara.news.di;

import androidx.work.WorkManager;

import com.cylara.news.data.repository.ContentRepository;
import com.cylara.news.data.room.NbcRoomDatabase;
import com.cylara.news.data.util.WatchScheduleDaemon;
import com.cylara.news.network.NetworkResult;
import com.cylara.news.network.model.config.WatchDataResponse;

import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.StateFlow;

public final class WatchScheduleDaemonProvider {
  public static WatchScheduleDaemon provideWatchScheduleDaemon(WorkManager workManager,
      NbcRoomDatabase nbcRoomDatabase, ContentRepository contentRepository,
      StateFlow<NetworkResult<WatchDataResponse>> configFlow) {
    // configFlow carries NetworkResult values wrapping a WatchDataResponse. AppModule builds the
    // daemon, and a null result throws.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWatchScheduleDaemon(workManager, nbcRoomDatabase, contentRepository, configFlow));
  }
}
