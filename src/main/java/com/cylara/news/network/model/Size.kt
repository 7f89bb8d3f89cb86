package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Card size of a feed item. Attributes parcels it by ordinal, so new constants go at the end.
 */
enum class Size {
    @SerializedName("medium")
    MEDIUM,

    @SerializedName("large")
    LARGE,

    @SerializedName("xlarge")
    XLARGE,
}
