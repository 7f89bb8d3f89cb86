/*
 * Gson model for paging data in a list response; absent number keys stay 0, and an absent nextPage
 * stays null.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("page") val page: Int = 0,
    @SerializedName("per_page") private val perPage: Int = 0,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("total_pages") private val totalPages: Int = 0,
    @SerializedName("subsetID") private val subsetId: String? = null,
    @SerializedName("nextPage") val nextPage: String? = null
)
