/*
 * Creates a ControlsVisibilityHelper from ConfigUtils and AppPreferences by delegating to
 * AppModule, then checks that the result is non-null before returning it.
 */
package com.cylara.news.di;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.utils.ControlsVisibilityHelper;

import dagger.internal.Preconditions;

public final class ControlsVisibilityHelperProvider {
  public static ControlsVisibilityHelper provideControlsVisibilityHelper(ConfigUtils configUtils,
      AppPreferences appPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideControlsVisibilityHelper(configUtils, appPreferences));
  }
}
