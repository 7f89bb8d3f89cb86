/*
 * Gson reads the domain identifier for each platform, and only androidDomainIdentifer is public.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Ccpa(
    @SerializedName(value = "iosDomainIdentifier")
    private val iosDomainIdentifier: String? = null,
    @SerializedName(value = "androidDomainIdentifer")
    val androidDomainIdentifer: String? = null
)
