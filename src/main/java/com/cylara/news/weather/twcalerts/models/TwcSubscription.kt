/*
 * An alert type's push settings are assembled through Builder, whose unset options stay null.
 * toJson then turns them into the object that TwcSubscriptionRequest places in its pushSettings
 * array.
 */
package com.cylara.news.weather.twcalerts.models

import org.json.JSONArray
import org.json.JSONObject

/**
 * The push settings of one alert type: 3 lightning, 5 lightning radius, 7 NWS watches and
 * warnings, 8 precipitation. A type without places unsubscribes it.
 */
class TwcSubscription private constructor(
    val type: Int,
    val subtype: String?,
    val locations: List<TwcAlertLocation>,
    val frequency: Int?,
    val maxStartTime: Int?,
    val maxRange: Int?
) {

    /**
     * Only the options that were set reach the JSON, so an unset frequency is left out rather than
     * written as null.
     */
    fun toJson(): JSONObject {
        val json = JSONObject().put("type", type)
        subtype?.let { json.put("subtype", it) }
        frequency?.let { json.put("frequency", it) }
        maxStartTime?.let { json.put("maxStartTime", it) }
        maxRange?.let { json.put("maxRange", it) }
        // Locations are always written, as an empty array when none were given.
        json.put("locations", JSONArray(locations.map { it.toJson() }))
        return json
    }

    /**
     * The type is fixed when the builder is made. Each setter returns the builder so calls can
     * chain, and a setter called twice keeps its last value.
     */
    class Builder(private val type: Int) {
        private var subtype: String? = null
        private var locations: List<TwcAlertLocation> = emptyList()
        private var frequency: Int? = null
        private var maxStartTime: Int? = null
        private var maxRange: Int? = null

        fun subtype(subtype: String?) = apply { this.subtype = subtype }
        /**
         * Only an ArrayList is accepted. It is stored as given, so later changes to it show in any
         * subscription built from it.
         */
        fun locations(locations: ArrayList<TwcAlertLocation>) = apply { this.locations = locations }
        fun frequency(frequency: Int) = apply { this.frequency = frequency }
        fun maxStartTime(maxStartTime: Int) = apply { this.maxStartTime = maxStartTime }
        fun maxRange(maxRange: Int) = apply { this.maxRange = maxRange }

        /**
         * Each call makes a new subscription from the current values, so one builder can produce
         * several.
         */
        fun build() = TwcSubscription(type, subtype, locations, frequency, maxStartTime, maxRange)
    }
}
