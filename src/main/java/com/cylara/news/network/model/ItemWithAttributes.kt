/*
 * A feed item whose attributes object outside code can only read.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class ItemWithAttributes : BaseFeedItem() {
    @SerializedName("attributes")
    var attributes: Attributes? = null
        private set
}
