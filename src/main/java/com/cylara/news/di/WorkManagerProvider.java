/*
 * Obtains the WorkManager for the application Context through AppModule. TwcAlertsManagerProvider
 * and WatchScheduleDaemonProvider both take this type as input.
 */
package com.cylara.news.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

public final class WorkManagerProvider {
  public static WorkManager provideWorkManager(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkManager(applicationContext));
  }
}
