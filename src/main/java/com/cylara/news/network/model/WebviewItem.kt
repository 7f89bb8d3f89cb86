/*
 * Gson fills a web embed's numeric id, title, subtitle and url by reflection. The setters are
 * private, so other code can only read them.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A web embed in a feed ("webview").
 */
class WebviewItem : BaseFeedItem() {
    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("subtitle")
    var subtitle: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set
}
