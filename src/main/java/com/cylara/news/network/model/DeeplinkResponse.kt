package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The in-app link for a web page's canonical URL; deeplink is null when there is none.
 */
data class DeeplinkResponse(
    @SerializedName("deeplink") val deeplink: Deeplink? = null
) {
    data class Deeplink(@SerializedName("url") val url: String? = null)
}
