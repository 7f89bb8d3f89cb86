package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A list of items with the meta data of the list. Both have defaults, so a missing key gives an
 * empty list or a null meta.
 */
data class ItemList<T>(
    @SerializedName("items") val items: ArrayList<T> = ArrayList(),
    @SerializedName("meta") val meta: Meta? = null
)
