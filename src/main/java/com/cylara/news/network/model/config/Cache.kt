/*
 * Gson parses the cache settings from the config JSON into nullable numbers, and a missing key
 * leaves its field null.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * refresh and weatherPersistentNotification are private Ints, parsed but not exposed, while the
 * public settings are Longs.
 */
data class Cache(
    @SerializedName(value = "home")
    val home: Long? = null,
    @SerializedName(value = "latest")
    val latest: Long? = null,
    @SerializedName(value = "config")
    val config: Long? = null,
    @SerializedName(value = "refresh")
    private val refresh: Int? = null,
    @SerializedName(value = "weatherPersistentNotification")
    private val weatherPersistentNotification: Int? = null,
    @SerializedName(value = "videoHub")
    val videoHub: Long? = null
)
