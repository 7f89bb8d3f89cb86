package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Config values.
 */
data class ConfigValues(
        @SerializedName(value = "android")
        private val android: String? = null
)
