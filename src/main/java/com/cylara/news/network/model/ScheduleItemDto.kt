package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * One show of a live channel's schedule ("schedule-item"); startTime is in epoch seconds.
 */
class ScheduleItemDto : BaseFeedItem() {
    @SerializedName("showId") var showId: String? = null
        private set
    @SerializedName("title") var title: String? = null
        private set
    @SerializedName("startTime") var startTime: Long? = null
        private set
    @SerializedName("durationSeconds") var durationSeconds: Long? = null
        private set
    @SerializedName("duration") var duration: Int? = null
        private set
}
