/*
 * Groups a URL string with nested Asset and Configs objects; Gson fills asset from the key assets.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Tve (
    @SerializedName("gracenoteUrl") val gracenoteUrl:String? = null,
    @SerializedName("assets") val asset:Asset? = null,
    @SerializedName("configs") val configs:Configs? = null
)
