package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Prod and stage config values.
 */
data class Configs(
     @SerializedName(value = "prod")
    private val prod: ConfigValues? = null,
     @SerializedName(value = "stage")
    private val stage: ConfigValues? = null
)
