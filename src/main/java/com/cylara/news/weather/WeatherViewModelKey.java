package com.cylara.news.weather;

/**
 * The key of WeatherViewModel in the DI root's view model map. This string must match WeatherViewModel's class name exactly.
 */
public final class WeatherViewModelKey {
  public static String classKey() {
    return "com.cylara.news.weather.WeatherViewModel";
  }
}
