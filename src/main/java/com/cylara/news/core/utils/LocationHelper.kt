package com.cylara.news.core.utils

import android.content.Context
import com.cylara.news.data.room.model.Location
import com.cylara.news.network.model.config.DefaultLocation
import com.cylara.news.weather.LocationSettingsResolver

/**
 * Device location state, as DefaultLocationProvider reports it.
 */
interface LocationHelper {
    /** Location is on and the app holds fine-location access. */
    fun isLocationEnabled(context: Context): Boolean

    fun hasFineLocationAccess(context: Context): Boolean

    fun hasBackgroundLocationAccess(context: Context): Boolean

    fun hasFullLocationAccess(context: Context): Boolean

    fun requestLocationUpdates(context: Context, locationUpdateUtils: LocationSettingsResolver)

    /** The device ("your location") entry, before any position is known. */
    fun getDefaultLocation(context: Context): Location

    fun getTestLocation(): Location

    /** The config's default place as the secondary entry. */
    fun createLocation(defaultLocation: DefaultLocation?, isSelected: Boolean): Location
}
