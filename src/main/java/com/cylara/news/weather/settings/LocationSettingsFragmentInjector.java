/*
 * Static setters that each assign one dependency to the field of the same name on a saved-places
 * fragment. They keep no state and can run in any order, and each field stays unset until its
 * setter runs.
 */
package com.cylara.news.weather.settings;

import androidx.work.WorkManager;

import com.cylara.news.appwidget.AppWidgetUpdater;
import com.cylara.news.analytics.adobe.AnalyticsTracker;
import com.cylara.news.core.AppPreferences;
import com.cylara.news.core.utils.LocationHelper;
import com.cylara.news.weather.WeatherLocationManager;
import com.cylara.news.weather.twcalerts.TwcAlertsManager;

/** Sets the saved-places screen's injected fields. */
public final class LocationSettingsFragmentInjector {
  /**
   * The fields are assigned directly, so on LocationSettingsFragment they must be visible from
   * this package and must not be private.
   */
  public static void injectLocationManager(LocationSettingsFragment instance, WeatherLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectTwcAlertsManager(LocationSettingsFragment instance, TwcAlertsManager twcAlertsManager) {
    instance.twcAlertsManager = twcAlertsManager;
  }

  public static void injectAnalyticsTracker(LocationSettingsFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPreferences(LocationSettingsFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLocationHelper(LocationSettingsFragment instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectWorkManager(LocationSettingsFragment instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  /**
   * No null check is made, and a second call replaces the value set earlier.
   */
  public static void injectAppWidgetUpdater(LocationSettingsFragment instance, AppWidgetUpdater appWidgetUpdater) {
    instance.appWidgetUpdater = appWidgetUpdater;
  }
}
