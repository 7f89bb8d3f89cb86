/*
 * Gson model pairing one forecast period's day and night halves, either nullable.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class DayPart(
    @SerializedName("day") val day: DayPartData? = null,
    @SerializedName("night") val night: DayPartData? = null
)
