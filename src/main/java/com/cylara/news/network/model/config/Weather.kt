package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Nested objects parse into their own types. Private clientID and language are filled but not
 * exposed.
 */
data class Weather(
    @SerializedName(value = "clientID")
    private val clientID: Int? = null,
    @SerializedName(value = "language")
    private val language: String? = null,
    @SerializedName(value = "sdkKey")
    val sdkKey: String? = null,
    @SerializedName(value = "searchEndpoint")
    val searchEndpoint: String? = null,
    @SerializedName(value = "dataEndpoint")
    val dataEndpoint: String? = null,
    @SerializedName(value = "defaultLocation")
    val defaultLocation: DefaultLocation? = null,
    @SerializedName(value = "notifications")
    val notifications: Notifications? = null,
    @SerializedName(value = "interactiveRadar")
    val interactiveRadar: InteractiveRadar? = null
)
