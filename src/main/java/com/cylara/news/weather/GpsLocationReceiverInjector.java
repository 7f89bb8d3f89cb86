/*
 * Static setters for GpsLocationReceiver's two lateinit fields; each writes one field directly.
 */
package com.cylara.news.weather;

import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.utils.LocationHelper;

/** Sets the receiver's injected fields. */
public final class GpsLocationReceiverInjector {
  public static void injectPreferences(GpsLocationReceiver instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * onReceive reads locationHelper right after injection, so an unset field throws there.
   */
  public static void injectLocationHelper(GpsLocationReceiver instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
