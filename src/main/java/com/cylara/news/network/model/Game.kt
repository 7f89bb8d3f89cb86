/*
 * Holds one game as Gson reads it. The team numbers (scores, wins, losses, ties, rank) stay
 * strings as sent. ApiClient's Gson parses startTime into a Date through DateConverter. Only
 * status has a non-null default. Games reach scoresLiveData flattened out of the first feed page's
 * score modules.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One game of a scoreboard ("score-card"): the two teams, their scores and
 * standings, the game's status, period and note, and the link to the game's page.
 */
class Game : BaseFeedItem() {
    @SerializedName("homeTeamName") var homeTeamName: String? = null
        private set
    @SerializedName("awayTeamName") var awayTeamName: String? = null
        private set
    /**
     * Scores are strings, so parse them before comparing; "10" sorts before "9" as text.
     */
    @SerializedName("homeTeamScore") var homeTeamScore: String? = null
        private set
    @SerializedName("awayTeamScore") var awayTeamScore: String? = null
        private set
    /**
     * An absent key leaves the empty string, so callers can test the status without a null check.
     */
    @SerializedName("status") var status: String = ""
        private set
    /**
     * Parsed by DateConverter only through ApiClient's Gson; a Gson without that adapter parses
     * dates its own way.
     */
    @SerializedName("startTime") var startTime: Date? = null
        private set
    @SerializedName("homeTeamShortName") var homeTeamShortName: String? = null
        private set
    @SerializedName("homeTeamLogo") var homeTeamLogo: String? = null
        private set
    @SerializedName("homeTeamCity") var homeTeamCity: String? = null
        private set
    /**
     * The record is a ready-made string, while wins, losses and ties come as separate values;
     * nothing here keeps the two in step.
     */
    @SerializedName("homeTeamRecord") var homeTeamRecord: String? = null
        private set
    @SerializedName("homeTeamResult") var homeTeamResult: String? = null
        private set
    @SerializedName("homeTeamWins") var homeTeamWins: String? = null
        private set
    @SerializedName("homeTeamLosses") var homeTeamLosses: String? = null
        private set
    @SerializedName("homeTeamTies") var homeTeamTies: String? = null
        private set
    @SerializedName("homeTeamRank") var homeTeamRank: String? = null
        private set
    @SerializedName("awayTeamShortName") var awayTeamShortName: String? = null
        private set
    @SerializedName("awayTeamLogo") var awayTeamLogo: String? = null
        private set
    @SerializedName("awayTeamCity") var awayTeamCity: String? = null
        private set
    @SerializedName("awayTeamRecord") var awayTeamRecord: String? = null
        private set
    @SerializedName("awayTeamResult") var awayTeamResult: String? = null
        private set
    @SerializedName("awayTeamWins") var awayTeamWins: String? = null
        private set
    @SerializedName("awayTeamLosses") var awayTeamLosses: String? = null
        private set
    @SerializedName("awayTeamTies") var awayTeamTies: String? = null
        private set
    @SerializedName("awayTeamRank") var awayTeamRank: String? = null
        private set
    @SerializedName("period") var period: String? = null
        private set
    @SerializedName("gameNote") var gameNote: String? = null
        private set
    @SerializedName("url") var url: String? = null
        private set
}
