/*
 * Gson maps the link fields of the config JSON onto nullable strings, each null when its key is
 * missing.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * termsOfUse is private, so only the other six links are readable, and termsOfService is read from
 * its own separate key.
 */
data class Urls(
    @SerializedName(value = "termsOfUse")
    private val termsOfUse: String? = null,
    @SerializedName(value = "termsOfService")
    val termsOfService: String? = null,
    @SerializedName(value = "privacyPolicy")
    val privacyPolicy: String? = null,
    @SerializedName(value = "caNotice")
    val caNotice: String? = null,
    @SerializedName(value = "adSolutions")
    val adSolutions: String? = null,
    @SerializedName(value = "closedCaptionFAQ")
    val closedCaptionFAQ: String? = null,
    @SerializedName(value = "generalFeedback")
    val generalFeedback: String? = null
)
