package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.api.BaseResponse
import com.cylara.news.network.model.BaseFeedItem
import com.cylara.news.network.model.ItemList
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.UrlItem

/**
 * @property meta Meta information about the response.
 * @property data List of items.
 */
data class WatchDataResponse(
    @SerializedName(value = "meta")
    private val meta: Meta? = null,
    @SerializedName(value = "data")
    val data: ItemList<BaseFeedItem>? = null
) : BaseResponse() {
    /**
     * Returns the url of the first [UrlItem] in [data], cut at its last "/".
     *
     * @return the cut url, or null if there is none.
     */
    fun getFirstSegment(): String? {
        // Only the first UrlItem counts: url "a/b/c" gives "a/b". A url without "/" comes back
        // whole, and no UrlItem gives null.
        return (data?.items?.filterIsInstance (UrlItem::class.java)?.firstOrNull()?.url)?.substringBeforeLast("/")
    }
}
