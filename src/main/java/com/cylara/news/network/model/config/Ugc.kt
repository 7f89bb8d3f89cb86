/*
 * Gson fills the partition ID and the nested Endpoints object, both private and null when their
 * keys are absent.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.Endpoints

data class Ugc(
    @SerializedName(value = "partitionID")
    private val partitionID: String? = null,
    @SerializedName(value = "endpoints")
    private val endpoints: Endpoints? = null
)
