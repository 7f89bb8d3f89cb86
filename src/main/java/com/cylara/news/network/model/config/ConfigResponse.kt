package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.api.BaseResponse

/**
 * Config Response.
 */
data class ConfigResponse(
    @SerializedName(value = "configurations")
    val configurations: Configurations? = null,
    @SerializedName(value = "featureFlags")
    val featureFlags: FeatureFlags? = null
) : BaseResponse()
