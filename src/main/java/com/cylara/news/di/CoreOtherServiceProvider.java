package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.other.UpdateGate;

import dagger.internal.Preconditions;

public final class CoreOtherServiceProvider {
  /**
   * The UpdateGate instance comes from AppModule.provideUpdateGate, given context and
   * preferences unchanged.
   */
  public static UpdateGate provideCoreOtherService(Context context,
      AppPreferences appPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpdateGate(context, appPreferences));
  }
}
