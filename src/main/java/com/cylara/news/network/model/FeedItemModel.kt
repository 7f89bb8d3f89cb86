package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The weather widget's forecast for one place: its name, current conditions and how many
 * severe weather alerts are in force.
 */
data class FeedItemModel(
    @SerializedName("city_info") val cityInfo: CityInfo? = null,
    @SerializedName("current") val currentConditions: CurrentConditions? = null,
    @SerializedName("severeAlertCount") val severeAlertCount: Int = 0
)
