package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The interactive radar card of the weather feed ("deescalating").
 */
class InteractiveRadar : BaseModel2() {
    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("items")
    var items: List<BaseModel2>? = null
        private set
}
