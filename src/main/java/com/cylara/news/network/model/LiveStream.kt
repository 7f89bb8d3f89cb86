package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A titled group of stream posts in a feed.
 */
class LiveStream : BaseFeedItem() {
    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("items")
    var items: List<GalleryArticle>? = null
        private set
}
