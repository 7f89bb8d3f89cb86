package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item that only points at another endpoint ("schedule" kind).
 */
class UrlItem : BaseFeedItem() {
    @SerializedName("url")
    var url: String? = null
        private set
}
