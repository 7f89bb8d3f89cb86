package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.utils.OneTrustManager;

import dagger.internal.Preconditions;

public final class OneTrustManagerProvider {
  /**
   * The OneTrustManager instance comes from AppModule.provideOneTrustManager; context and
   * preferences go there unchanged.
   */
  public static OneTrustManager provideOneTrustManager(Context context,
      AppPreferences appPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOneTrustManager(context, appPreferences));
  }
}
