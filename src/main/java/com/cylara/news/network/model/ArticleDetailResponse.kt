package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed or a content item: its items, chosen by kind, with their meta, and for a paged feed
 * the pagination, whose nextPage is the URL of the next page.
 */
data class ArticleDetailResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("data") val data: ItemList<BaseFeedItem?>? = null,
    @SerializedName("pagination") val pagination: Pagination? = null
)
