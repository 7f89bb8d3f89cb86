package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item that only points at another endpoint ("schedule" kind).
 */
class UrlItem : BaseModel2() {
    @SerializedName("url")
    var url: String? = null
        private set
}
