/*
 * Sets an OnBoardingWeatherFragment's location helper and location-settings resolver fields. Each
 * static method is a plain assignment that overwrites the field and does not check for null.
 */
package com.cylara.news.onboarding;

import com.cylara.news.core.utils.LocationHelper;
import com.cylara.news.weather.LocationSettingsResolver;

public final class OnBoardingWeatherFragmentInjector {
  public static void injectLocationHelper(OnBoardingWeatherFragment instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectLocationSettingsResolver(OnBoardingWeatherFragment instance,
      LocationSettingsResolver locationSettingsResolver) {
    instance.locationSettingsResolver = locationSettingsResolver;
  }
}
