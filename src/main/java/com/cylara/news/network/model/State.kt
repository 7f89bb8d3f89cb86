package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Display state of a feed item. Attributes parcels it by ordinal, so new constants go at the end.
 */
enum class State {
    @SerializedName("latest")
    LATEST,

    @SerializedName("continuing")
    CONTINUING,

    @SerializedName("exclusive")
    EXCLUSIVE,

    @SerializedName("breaking-with-eyebrow")
    BREAKING_WITH_EYEBROW,

    @SerializedName("war-top")
    WAR_TOP,

    @SerializedName("videos")
    VIDEOS,

    @SerializedName("latest-video")
    LATEST_VIDEO,

    @SerializedName("live-stream")
    LIVE_STREAM,

    @SerializedName("recommended-video")
    RECOMMENDED_VIDEO,

    @SerializedName("up-next-video")
    UP_NEXT_VIDEO,
}
