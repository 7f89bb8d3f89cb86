/*
 * A single static setter. Each call overwrites locationHelper, so a second injection replaces the
 * first helper.
 */
package com.cylara.news.weather.settings;

import com.cylara.news.core.utils.LocationHelper;

/** Sets the add-location sheet's injected field. */
public final class AddLocationFragmentInjector {
  public static void injectLocationHelper(AddLocationFragment instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
