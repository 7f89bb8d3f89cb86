package com.cylara.news.weather.twcalerts.models

import com.cylara.news.data.room.model.Location
import org.json.JSONObject

/**
 * A place in a TWC alert subscription. The alias (the place id) comes back in each alert push as
 * "locAlias", so the push text can name the place.
 */
class TwcAlertLocation(val alias: String, val latitude: Double, val longitude: Double) {

    fun toJson(): JSONObject = JSONObject()
        .put("alias", alias)
        .put("lat", latitude)
        .put("lon", longitude)

    companion object {
        fun fromLocation(location: Location) =
            TwcAlertLocation(location.placeId, location.latitude, location.longitude)
    }
}
