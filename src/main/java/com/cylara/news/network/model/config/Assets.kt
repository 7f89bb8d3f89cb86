/*
 * Gson maps the asset fields of the config JSON onto these nullable strings, and a key missing
 * from the JSON leaves its field null.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * placeholder is private, so Gson fills it on parse but nothing outside the class can read it.
 */
data class Assets(
    @SerializedName(value = "stationLogo")
    val stationLogo: String? = null,
    @SerializedName(value = "weatherLogo")
    val weatherLogo: String? = null,
    @SerializedName(value = "placeholder")
    private val placeholder: String? = null,
    @SerializedName(value = "weatherIcons")
    val weatherIcons: String? = null,
    @SerializedName(value = "fastLogo")
    val fastLogo: String? = null
)
