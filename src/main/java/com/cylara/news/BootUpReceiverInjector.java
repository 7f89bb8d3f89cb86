package com.cylara.news;

import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.utils.LocationHelper;
import com.cylara.news.weather.WeatherLocationManager;

/** Sets the boot receiver's injected fields. */
public final class BootUpReceiverInjector {
  public static void injectPreferences(BootUpReceiver instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLocationManager(BootUpReceiver instance, WeatherLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectLocationHelper(BootUpReceiver instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
