/*
 * Gson reads a weather location search reply into its list of matching places. Every parameter has
 * a default, so there is a no-arg constructor and an absent key keeps its default, such as an
 * empty list.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The places whose name matches a weather location search.
 */
data class LocationSearchResponse(
    @SerializedName("locations") val locations: List<Place> = emptyList()
) {
    /**
     * One matching place. An absent latitude or longitude stays 0.0 and cannot be told apart from
     * a real zero.
     */
    data class Place(
        @SerializedName("name") val name: String? = null,
        @SerializedName("postalCode") val postalCode: String? = null,
        @SerializedName("latitude") val latitude: Double = 0.0,
        @SerializedName("longitude") val longitude: Double = 0.0,
        @SerializedName("countryCode") val countryCode: String? = null,
        @SerializedName("state") val state: String? = null
    )
}
