package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A post's author; only the name is read.
 */
data class Author(@SerializedName("name") val name: String? = null)
