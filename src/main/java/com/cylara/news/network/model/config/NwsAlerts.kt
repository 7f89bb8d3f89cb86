/*
 * Holds NWS alert settings that Gson writes into mutable fields defaulting to 0 or null. The type
 * and bitmask fields are private but still count in equality, hashing and the string form.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

class NwsAlerts {
    @SerializedName("type")
    private var type = 0

    @SerializedName("bitmask")
    private var bitmask: String? = null

    @SerializedName("subtype")
    var subtype: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NwsAlerts) return false

        if (type != other.type) return false
        if (bitmask != other.bitmask) return false
        if (subtype != other.subtype) return false

        return true
    }

    /**
     * Int.hashCode returns the value itself, so type 2 with both strings null hashes to 2 * 31 *
     * 31 = 1922.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (bitmask?.hashCode() ?: 0)
        result = 31 * result + (subtype?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NwsAlerts(type=$type, bitmask=$bitmask, subTypes=$subtype)"
    }


}
