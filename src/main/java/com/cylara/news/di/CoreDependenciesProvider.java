package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.core.AppPreferences;

import dagger.internal.Preconditions;

public final class CoreDependenciesProvider {
  /**
   * Produces AppPreferences via AppModule.providePreferenceStorage from the given context.
   */
  public static AppPreferences provideCoreDependencies(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferenceStorage(context));
  }
}
