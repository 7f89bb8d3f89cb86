package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.weather.LocationSettingsResolver;

import dagger.internal.Preconditions;

public final class WeatherServiceProvider {
  /**
   * Delegates to WeatherModule.provideWeatherLocationUpdater, passing the context unchanged.
   */
  public static LocationSettingsResolver provideWeatherService(Context context) {
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideWeatherLocationUpdater(context));
  }
}
