/*
 * Holds precipitation alert settings as three Int fields that Gson overwrites from JSON and that
 * stay 0 when a key is absent, so a missing value looks the same as an explicit 0.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

class PrecipitationAlerts {
    @SerializedName("type")
    private var type = 0

    @SerializedName("frequency")
    var frequency = 0

    @SerializedName("maxStartTime")
    var maxStartTime = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrecipitationAlerts) return false

        if (type != other.type) return false
        if (frequency != other.frequency) return false
        if (maxStartTime != other.maxStartTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Type 1, frequency 2 and maxStartTime 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        var result = type.hashCode()
        result = 31 * result + frequency.hashCode()
        result = 31 * result + maxStartTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrecipitationAlerts(type=$type, frequency=$frequency, maxStartTime=$maxStartTime)"
    }


}
