package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The place a forecast is for; name stays null when its key is absent.
 */
data class CityInfo(@SerializedName("name") val name: String? = null)
