package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A post's eyebrow text and whether the post is an ad.
 */
data class Metadata(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("is_ad") val isAd: Boolean? = null
)
