/*
 * Carries advertising settings that Gson decodes from JSON, made up of path and region strings
 * plus nullable integer frequencies and timeouts that stay null when the JSON omits them.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Advertising(
    @SerializedName("baseDisplayPath") val baseDisplayPath:String? = null,
    @SerializedName("region") val region:String? = null,
    @SerializedName("articleAdSwipeFrequency") val articleAdSwipeFrequency:Int? = null,
    @SerializedName("galleryAdFrequency") val galleryAdFrequency:Int? = null,
    @SerializedName("freewheelSiteSectionPrefix") val freewheelSiteSection:String? = null,
    @SerializedName("freewheelTimeoutWiFi") val freewheelTimeoutWiFi:Int? = null,
    @SerializedName("freewheelTimeoutCellular") val freewheelTimeoutCellular:Int? = null,
    @SerializedName("weatherInteractiveRadarAdTimeout") val weatherInteractiveRadarAdTimeout:Int? = null
)
