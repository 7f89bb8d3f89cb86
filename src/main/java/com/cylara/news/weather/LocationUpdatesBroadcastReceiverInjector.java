/*
 * Static setters for LocationUpdatesBroadcastReceiver's two lateinit fields, each writing one
 * field directly.
 */
package com.cylara.news.weather;

import com.cylara.news.weather.twcalerts.TwcAlertsManager;

/** Sets the receiver's injected fields. */
public final class LocationUpdatesBroadcastReceiverInjector {
  /**
   * Read on every received position, so it must be set before onReceive's coroutine runs.
   */
  public static void injectLocationManager(LocationUpdatesBroadcastReceiver instance, WeatherLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectTwcAlertsManager(LocationUpdatesBroadcastReceiver instance, TwcAlertsManager twcAlertsManager) {
    instance.twcAlertsManager = twcAlertsManager;
  }
}
