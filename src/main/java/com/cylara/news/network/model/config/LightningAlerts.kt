/*
 * Holds lightning alert settings that Gson writes by reflection into mutable fields, which stay at
 * 0 or null until a JSON key overrides them.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

class LightningAlerts {
    @SerializedName("type")
    private var type = 0

    @SerializedName("maxRange")
    var maxRange = 0

    @SerializedName("subtype")
    var subtype: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LightningAlerts) return false

        // The private type counts in equality, so two objects whose public fields are equal can
        // still differ.
        if (type != other.type) return false
        if (maxRange != other.maxRange) return false
        if (subtype != other.subtype) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + maxRange.hashCode()
        result = 31 * result + (subtype?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LightningAlerts(type=$type, maxRange=$maxRange, subTypes=$subtype)"
    }
}
