/*
 * Gson fills each field by reflection, past the private setters, and leaves it null when its key
 * is absent. The header carries both a uri and a url, and this class prefers neither.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A section header in a feed ("header").
 */
class HeaderItem : BaseFeedItem() {
    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("subtitle")
    var subtitle: String? = null
        private set

    @SerializedName("state")
    var state: State? = null
        private set

    @SerializedName("giveaway")
    var giveaway: String? = null
        private set

    @SerializedName("optional_title")
    var optionalTitle: String? = null
        private set

    @SerializedName("uri")
    var uri: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set
}
