package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * One set of conditions (current, hourly or daily). Temperatures are strings as sent, so callers
 * add the degree symbol; every key may be missing.
 */
data class CurrentConditions(
    @SerializedName("temperatureFahrenheit") val temperatureFahrenheit: String? = null,
    @SerializedName("temperatureCelsius") val temperatureCelsius: String? = null,
    @SerializedName("feelsLikeFahrenheit") val feelsLikeFahrenheit: String? = null,
    @SerializedName("feelsLikeCelsius") val feelsLikeCelsius: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("precipitation") val precipitation: String? = null,
    @SerializedName("iconCode") val iconCode: Int? = null
)
