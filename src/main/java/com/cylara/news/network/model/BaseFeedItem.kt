package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Base of every feed item. The type adapter keeps the "kind" label in the JSON, so Gson fills
 * kind as well as choosing the subclass by it.
 */
open class BaseFeedItem : BaseModel() {
    @SerializedName("kind")
    var kind: Kind? = null
        private set
}
