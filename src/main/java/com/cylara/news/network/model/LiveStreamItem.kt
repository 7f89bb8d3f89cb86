package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A live stream in a feed ("live_stream").
 */
class LiveStreamItem : GalleryArticle() {
    @SerializedName("live")
    var live: Boolean? = null
        private set

    @SerializedName("duration")
    var duration: Long = 0L
        private set
}
