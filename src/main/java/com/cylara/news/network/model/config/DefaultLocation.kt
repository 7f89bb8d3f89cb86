/*
 * Maps a location from JSON into mutable fields; a missing dma or coordinate stays 0 or 0.0, the
 * same as a real zero.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class DefaultLocation (
    @SerializedName("dma")
    var dma : Int = 0,
    @SerializedName("latitude")
    var latitude : Double = 0.0 ,
    @SerializedName("longitude")
    var longitude : Double = 0.0,
    @SerializedName("name")
    var name : String? = null,
    @SerializedName("postalCode")
    var postalCode : String? = null
)
