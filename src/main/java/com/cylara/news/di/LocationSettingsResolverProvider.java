/*
 * Supplies the LocationSettingsResolver that LocationHelper.requestLocationUpdates takes.
 */
package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.weather.LocationSettingsResolver;

import dagger.internal.Preconditions;

public final class LocationSettingsResolverProvider {
  /**
   * Delegates to WeatherModule.provideWeatherLocationUpdater, passing the context unchanged.
   */
  public static LocationSettingsResolver provideLocationSettingsResolver(Context context) {
    // A null result from WeatherModule throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideWeatherLocationUpdater(context));
  }
}
