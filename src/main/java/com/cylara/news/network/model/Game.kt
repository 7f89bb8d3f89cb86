package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One game of a scoreboard ("score-card"): the two teams, their scores and the game's status.
 */
class Game : BaseModel2() {
    @SerializedName("homeTeamName") var homeTeamName: String? = null
        private set
    @SerializedName("awayTeamName") var awayTeamName: String? = null
        private set
    @SerializedName("homeTeamScore") var homeTeamScore: String? = null
        private set
    @SerializedName("awayTeamScore") var awayTeamScore: String? = null
        private set
    @SerializedName("status") var status: String = ""
        private set
    @SerializedName("startTime") var startTime: Date? = null
        private set
}
