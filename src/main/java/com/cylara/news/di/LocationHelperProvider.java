/*
 * Returns WeatherModule's LocationHelper, which needs no inputs; a null from the module raises an
 * exception here.
 */
package com.cylara.news.di;

import com.cylara.news.core.utils.LocationHelper;

import dagger.internal.Preconditions;

public final class LocationHelperProvider {
  public static LocationHelper provideLocationHelper() {
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideLocationHelper());
  }
}
