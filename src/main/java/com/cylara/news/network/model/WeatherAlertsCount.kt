/*
 * Gson model grouping the alert summaries of one response by category.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only the general and school summaries are public; metadata and the severe weather and traffic
 * summaries are private, and each one stays null when its key is missing.
 */
data class WeatherAlertsCount(
    @SerializedName("generalWeatherAlertsSummary") val generalWeatherAlertsSummary: GeneralWeatherAlertsSummary? = null,
    @SerializedName("metadata") private val metadata: AlertsMetadata? = null,
    @SerializedName("schoolAlertSummary") val schoolAlertSummary: SchoolAlertSummary? = null,
    @SerializedName("severeWeatherAlertSummary") private val severeWeatherAlertSummary: SevereWeatherAlertSummary? = null,
    @SerializedName("trafficAlertSummary") private val trafficAlertSummary: TrafficAlertSummary? = null
)
