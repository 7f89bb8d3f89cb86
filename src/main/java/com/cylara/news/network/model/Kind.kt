/*
 * Lists the kinds of feed item, each mapped by Gson to the exact JSON string in its annotation.
 * Gson reads a string that matches none of them as null rather than failing, so a field of this
 * type can be null.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

enum class Kind {

    @SerializedName("breaking")
    BREAKING,

    @SerializedName("broadcast")
    BROADCAST,

    @SerializedName("webview")
    WEBVIEW,

    @SerializedName("post")
    POST,

    @SerializedName("gallery")
    GALLERY,

    @SerializedName("video")
    VIDEO,

    @SerializedName("contest")
    CONTEST,

    @SerializedName("module")
    MODULE,

    @SerializedName("video-carousel")
    VIDEO_CAROUSEL,

    @SerializedName("deescalating")
    DEESCALATING,

    @SerializedName("header")
    HEADER,

    @SerializedName("advertisement")
    ADVERTISEMENT,

    @SerializedName("deeplink")
    DEEPLINK,

    @SerializedName("score-card")
    SCORE_CARD,

    /**
     * The JSON name score-module maps to SCORES, not to a constant of the same name.
     */
    @SerializedName("score-module")
    SCORES,

    @SerializedName("podcast-carousel")
    PODCAST_CAROUSEL,

    @SerializedName("linkout")
    LINKOUT,

    /**
     * This name is camel case, unlike the hyphenated ones around it, and must match exactly.
     */
    @SerializedName("liveEvents")
    LIVE_EVENTS,

    // SCHEDULE ITEM
    @SerializedName("schedule-item")
    FAST_SCHEDULE_ITEM,

    @SerializedName("fast-available-on")
    FAST_AVAILABLE_ON,

    @SerializedName("schedule")
    FAST_SCHEDULE,

    @SerializedName("text")
    TEXT,
}
