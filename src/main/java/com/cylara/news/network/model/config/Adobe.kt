/*
 * Carries six nullable strings that Gson fills from the JSON keys named in each annotation; any
 * key the JSON omits keeps its default of null.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Adobe(
    @SerializedName("division") val division:String? = null,
    @SerializedName("market") val market:String? = null,
    @SerializedName("reportSuite") val reportSuite:String? = null,
    @SerializedName("businessUnit") val businessUnit:String? = null,
    @SerializedName("serverName") val serverName:String? = null,
    @SerializedName("callSign") val callSign:String? = null
)
