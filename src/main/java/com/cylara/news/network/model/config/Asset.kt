/*
 * Holds two nullable base-path strings that Gson fills from the matching JSON keys.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Asset(
    @SerializedName("logoBasePath") val logoBasePath:String? = null,
    @SerializedName("gracenoteBasePath") val gracenoteBasePath:String? = null
)
