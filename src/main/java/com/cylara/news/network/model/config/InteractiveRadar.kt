/*
 * Holds a radar configuration block that Gson fills from the JSON keys named in each
 * SerializedName annotation, leaving any missing key null. Equality, hashing and the string form
 * all cover the same five properties, including the private ones. Two instances therefore match
 * only when every field matches, and the radars lists match element by element, in order, through
 * Radars.equals.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

class InteractiveRadar(
    @SerializedName("mapID")
    private val mapId: String? = null,
    @SerializedName("memberID")
    private val memberId: String? = null,
    @SerializedName("defaultLayer")
    val defaultLayer: String? = null,
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("radars")
    val radars: ArrayList<Radars>? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractiveRadar) return false

        if (mapId != other.mapId) return false
        if (memberId != other.memberId) return false
        if (defaultLayer != other.defaultLayer) return false
        if (type != other.type) return false
        if (radars != other.radars) return false

        return true
    }

    /**
     * Folds the fields in declaration order with the factor 31, and a null field adds 0, so an
     * all-null instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = mapId?.hashCode() ?: 0
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + (defaultLayer?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (radars?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InteractiveRadar(mapID=$mapId, memberID=$memberId, defaultLayer=$defaultLayer, type=$type, radars=$radars)"
    }
}
