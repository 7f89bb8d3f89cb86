/*
 * Declares the one injection entry point that WeatherForecastFragmentBase calls.
 */
package com.cylara.news.weather.forecast;

public interface WeatherForecastComponent {
   void injectFragment(WeatherForecastFragment fragment);
}
