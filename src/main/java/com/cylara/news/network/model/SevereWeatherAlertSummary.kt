/*
 * A severe weather alert summary read by Gson; every field is nullable and defaults to null, so
 * absent keys stay null, and timeStampLocal stays an unparsed string.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class SevereWeatherAlertSummary(@SerializedName("count") val count: Int? = null,
                                             @SerializedName("link") val link: String? = null,
                                             @SerializedName("source") val source: String? = null,
                                             @SerializedName("timeStampLocal") val timeStampLocal: String? = null,
                                             @SerializedName("title") val title: String? = null)
