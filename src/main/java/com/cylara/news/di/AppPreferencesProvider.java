/*
 * Supplies the AppPreferences instance for injection.
 */
package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.core.AppPreferences;

import dagger.internal.Preconditions;

public final class AppPreferencesProvider {
  /**
   * Produces AppPreferences via AppModule.providePreferenceStorage from the given context.
   */
  public static AppPreferences provideAppPreferences(Context context) {
    // If AppModule returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than passing null on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferenceStorage(context));
  }
}
