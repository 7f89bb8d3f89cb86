package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A row of live events in a feed ("liveEvents").
 */
class LiveEventsItem : BaseFeedItem() {
    @SerializedName("items")
    var items: List<LiveEvent>? = null
        private set
}
