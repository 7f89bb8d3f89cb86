/*
 * Holds an address decoded from JSON by Gson, each key mapped to a nullable string that stays null
 * when the key is missing.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("name") val name:String? = null,
    @SerializedName("line1") val line1:String? = null,
    @SerializedName("line2") val line2:String? = null,
    @SerializedName("city") val city:String? = null,
    @SerializedName("state") val state:String? = null,
    @SerializedName("postalCode") val postalCode:String? = null
)
