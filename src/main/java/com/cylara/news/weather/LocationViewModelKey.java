package com.cylara.news.weather;

/**
 * The key of LocationViewModel in the DI root's view model map. This string must match LocationViewModel's class name exactly.
 */
public final class LocationViewModelKey {
  public static String classKey() {
    return "com.cylara.news.weather.LocationViewModel";
  }
}
