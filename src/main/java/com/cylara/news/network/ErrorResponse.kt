/*
 * Gson model of an HTTP error body. ResultCallback reads only its message into the error it
 * reports.
 */
package com.cylara.news.network

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: Data? = null
)
