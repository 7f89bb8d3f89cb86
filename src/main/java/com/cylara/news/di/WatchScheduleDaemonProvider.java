package com.cylara.news.di;

import androidx.work.WorkManager;

import com.cylara.news.data.repository.ContentRepository;
import com.cylara.news.data.room.NbcRoomDatabase;
import com.cylara.news.data.util.WatchScheduleDaemon;
import com.cylara.news.network.NetworkResult;
import com.cylara.news.network.model.config.WatchDataResponse;

import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.s;

public final class WatchScheduleDaemonProvider implements javax.inject.a {
  /**
   * configFlow has the same type ConfigFlowProvider returns, so the two connect directly; all four
   * inputs reach AppModule in the received order.
   */
  public static WatchScheduleDaemon provideWatchScheduleDaemon(WorkManager workManager,
      NbcRoomDatabase nbcRoomDatabase, ContentRepository contentRepository,
      s<NetworkResult<WatchDataResponse>> configFlow) {
    return Preconditions.d(AppModule.INSTANCE.provideWatchScheduleDaemon(workManager, nbcRoomDatabase, contentRepository, configFlow));
  }
}
