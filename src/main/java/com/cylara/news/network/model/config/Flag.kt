/*
 * Wraps one Android switch; null means the key was absent, unlike an explicit false.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Flag (
    @SerializedName("android")
    val android: Boolean? = null
)
