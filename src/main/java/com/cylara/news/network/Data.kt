/*
 * Gson model for the data object of an error body, holding an optional numeric status.
 */
package com.cylara.news.network

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("status") val status: Int? = null
)
