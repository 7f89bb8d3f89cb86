package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.utils.OneTrustManager;

import dagger.internal.Preconditions;

public final class CoreFeatureFlagsProvider {
  /**
   * The OneTrustManager instance comes from AppModule.provideLanguageHelper; context and
   * preferences go there unchanged.
   */
  public static OneTrustManager provideCoreFeatureFlags(Context context,
      AppPreferences appPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLanguageHelper(context, appPreferences));
  }
}
