package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A live channel's schedule, as a list of shows.
 */
data class ScheduleResponse(
    @SerializedName("items") val items: ItemList<ScheduleItemDto?>? = null
)
