package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The "available on" block of the watch page ("fast-available-on").
 */
class Notifications : BaseFeedItem() {
    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("text")
    var text: String? = null
        private set
}
