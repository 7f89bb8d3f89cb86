package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A post's promotion: the link, text and image a card shows for it.
 */
data class Promo(
    @SerializedName("url") val url: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: String? = null
)
