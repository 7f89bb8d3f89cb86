package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Service URLs from the config; each stays null when its key is absent.
 */
data class Endpoints(
    @SerializedName("twcSubscribeUrl") val twcSubscribeUrl: String? = null,
    @SerializedName("twcUnsubscribeUrl") val twcUnsubscribeUrl: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("section") val section: String? = null,
    @SerializedName("search") val search: String? = null
)
