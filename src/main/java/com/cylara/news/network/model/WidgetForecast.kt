package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The weather widget's forecast for one place: its name, current conditions, the coming days and
 * how many severe weather alerts are in force.
 */
data class WidgetForecast(
    @SerializedName("city_info") val cityInfo: CityInfo? = null,
    @SerializedName("current") val currentConditions: WidgetConditions? = null,
    @SerializedName("daily") val dailyForecast: List<WidgetConditions>? = null,
    @SerializedName("severeAlertCount") val severeAlertCount: Int = 0
)

/** Conditions as the widget shows them: temperatures (strings as sent), icon, text, high and low. */
data class WidgetConditions(
    @SerializedName("fahrenheitTemp") val fahrenheitTemp: String? = null,
    @SerializedName("celsiusTemp") val celsiusTemp: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("bodyText") val bodyText: String? = null,
    @SerializedName("highFahrenheit") val highFahrenheit: String? = null,
    @SerializedName("highCelsius") val highCelsius: String? = null,
    @SerializedName("lowFahrenheit") val lowFahrenheit: String? = null,
    @SerializedName("lowCelsius") val lowCelsius: String? = null
)
