package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.core.AppPreferences;

import dagger.internal.Preconditions;

public final class CoreDependenciesProvider implements javax.inject.a {
  /**
   * Produces AppPreferences via AppModule.providePreferenceStorage from the given context.
   */
  public static AppPreferences provideCoreDependencies(Context context) {
    return Preconditions.d(AppModule.INSTANCE.providePreferenceStorage(context));
  }
}
