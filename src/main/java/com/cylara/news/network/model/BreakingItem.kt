/*
 * Gson fills these fields by reflection despite the private setters. A missing key leaves its
 * field null, and a "type" string that matches no BreakingType constant also leaves type null.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A breaking-news banner in a feed ("breaking").
 */
class BreakingItem : BaseFeedItem() {
    @SerializedName("count")
    var count: Int? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("summary")
    var summary: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("type")
    var type: BreakingType? = null
        private set

    @SerializedName("html_text")
    var htmlText: String? = null
        private set
}
