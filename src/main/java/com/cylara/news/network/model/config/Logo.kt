/*
 * Holds two image references read by Gson, each null when its key is absent; equality and hashing
 * compare both, so two all-null instances are equal and hash to 0.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

class Logo(
    @SerializedName("main")
    val main: String? = null,
    @SerializedName("picker")
    val picker: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Logo) return false

        if (main != other.main) return false
        if (picker != other.picker) return false

        return true
    }

    override fun hashCode(): Int {
        var result = main?.hashCode() ?: 0
        result = 31 * result + (picker?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Logo(main=$main, picker=$picker)"
    }
}
