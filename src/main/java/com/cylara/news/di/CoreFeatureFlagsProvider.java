package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.utils.CoreFeatureFlags;

import dagger.internal.Preconditions;

public final class CoreFeatureFlagsProvider {
  /**
   * The CoreFeatureFlags instance comes from AppModule.provideCoreFeatureFlags; context and
   * preferences go there unchanged.
   */
  public static CoreFeatureFlags provideCoreFeatureFlags(Context context,
      AppPreferences appPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoreFeatureFlags(context, appPreferences));
  }
}
