package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.other.UpdateGate;

import dagger.internal.Preconditions;

public final class UpdateGateProvider {
  /**
   * The UpdateGate instance comes from AppModule.provideUpdateGate, given context and
   * preferences unchanged.
   */
  public static UpdateGate provideUpdateGate(Context context,
      AppPreferences appPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpdateGate(context, appPreferences));
  }
}
