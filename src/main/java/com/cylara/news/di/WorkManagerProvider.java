package com.cylara.news.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

public final class WorkManagerProvider implements javax.inject.a {
  /**
   * Static, so callers need no instance; the context is passed through unchanged.
   */
  public static WorkManager provideWorkManager(Context applicationContext) {
    return Preconditions.d(AppModule.INSTANCE.provideWorkManager(applicationContext));
  }
}
