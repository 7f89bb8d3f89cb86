package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The scoreboard of one sport ("score-module"), its games grouped by day.
 */
class ScoreModule : BaseFeedItem() {
    @SerializedName("sportName") var sportName: String? = null
        private set
    @SerializedName("gamesByDate") var gamesByDate: Map<Date, List<Game>> = emptyMap()
        private set
}
