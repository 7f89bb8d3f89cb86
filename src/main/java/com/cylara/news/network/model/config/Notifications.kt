/*
 * Collects notification settings that Gson reads from JSON, nesting Endpoints, LightningAlerts,
 * NwsAlerts and PrecipitationAlerts so that one parse fills the whole tree. Equality and hashing
 * delegate to each nested type's equals and hashCode. Two instances therefore match only when
 * every nested field matches too.
 */
package com.cylara.news.network.model.config

import com.cylara.news.network.model.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * Gson matches only the exact SerializedName keys, such as androidSitecode for androidSiteCode and
 * precipirationAlerts for precipitationAlerts, so the Kotlin property names never reach the JSON.
 */
class Notifications(
    @SerializedName("androidSitecode")
    val androidSiteCode: Int? = null,
    @SerializedName("maximumLocations")
    private val maximumLocations: Int? = null,
    @SerializedName("endpoints")
    val endpoints: Endpoints? = null,
    @SerializedName("lightningAlerts")
    val lightningAlerts: LightningAlerts? = null,
    @SerializedName("nwsAlerts")
    val nwsAlerts: NwsAlerts? = null,
    @SerializedName("precipirationAlerts")
    val precipitationAlerts: PrecipitationAlerts? = null
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Notifications) return false

        if (androidSiteCode != other.androidSiteCode) return false
        if (maximumLocations != other.maximumLocations) return false
        if (endpoints != other.endpoints) return false
        if (lightningAlerts != other.lightningAlerts) return false
        if (nwsAlerts != other.nwsAlerts) return false
        if (precipitationAlerts != other.precipitationAlerts) return false

        return true
    }

    override fun hashCode(): Int {
        // Boxed Int values hash to their own number, so with only androidSiteCode set to 5, the
        // five later folds each multiply by 31, giving 5 * 31^5 = 143145755.
        var result = androidSiteCode?.hashCode() ?: 0
        result = 31 * result + (maximumLocations?.hashCode() ?: 0)
        result = 31 * result + (endpoints?.hashCode() ?: 0)
        result = 31 * result + (lightningAlerts?.hashCode() ?: 0)
        result = 31 * result + (nwsAlerts?.hashCode() ?: 0)
        result = 31 * result + (precipitationAlerts?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Notifications(androidSiteCode=$androidSiteCode, maximumLocations=$maximumLocations, endpoints=$endpoints, lightningAlerts=$lightningAlerts, nwsAlerts=$nwsAlerts, precipitationAlerts=$precipitationAlerts)"
    }


}
