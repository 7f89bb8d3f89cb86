package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The interactive radar card of the weather feed ("deescalating").
 */
class InteractiveRadar : BaseFeedItem() {
    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("items")
    var items: List<BaseFeedItem>? = null
        private set
}
