package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A block of text on the watch page ("text").
 */
class TextItem : BaseFeedItem() {
    @SerializedName("text")
    var text: String? = null
        private set
}
