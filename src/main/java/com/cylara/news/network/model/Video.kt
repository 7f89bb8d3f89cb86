package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A video post ("video"): a GalleryArticle with the media details analytics reports.
 */
class Video : GalleryArticle() {
    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("is_live")
    var isLive: Boolean? = null
        private set

    /** Length in seconds; 0 when the feed gives none. */
    @SerializedName("duration")
    var duration: Double = 0.0
        private set

    @SerializedName("count")
    var count: Int? = null
        private set

    @SerializedName("type")
    var type: Kind? = null
        private set

    @SerializedName("summary")
    var summary: String? = null
        private set

    /** The stream the player plays, found through the video's SMIL document (not in the feed). */
    @Transient
    var streamUrl: String? = null
}
