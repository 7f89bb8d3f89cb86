/*
 * Top-level Gson model for a weather response; every section is nullable, so callers must handle
 * any absent key.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The keys current and current_observation share the CurrentConditions type, as do the
 * hourly_forecast and daily_forecast lists, while hourly uses HourlyForecast.
 */
open class WeatherForecast(
    @SerializedName("city_info") val cityInfo: CityInfo? = null,
    @SerializedName("current") val current: CurrentConditions? = null,
    @SerializedName("current_observation") val currentObservation: CurrentConditions? = null,
    @SerializedName("hourly_forecast") val hourlyForecast: List<CurrentConditions>? = null,
    @SerializedName("hourly") val hourly: List<HourlyForecast>? = null,
    @SerializedName("daily_forecast") val dailyForecast: List<CurrentConditions>? = null,
    @SerializedName("links") val weatherLinks: WeatherLinks? = null,
    @SerializedName("alertsCount") val alertsCount: WeatherAlertsCount? = null
)
