/*
 * Decides whether device location can be used by combining the LocationManager provider states
 * with runtime permission checks from PermissionUtils, and builds Location records for a
 * placeholder, a fixed test entry and a config-supplied default. isLocationEnabled already
 * requires fine permission, so the other access checks build on it. requestLocationUpdates starts
 * updates through the LocationSettingsResolver only once every check passes. Below Android Q,
 * background access is answered by the fine permission.
 */
package com.cylara.news.core.utils

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Build
import com.cylara.news.data.room.model.Location
import com.cylara.news.network.model.config.DefaultLocation
import com.cylara.news.weather.LocationSettingsResolver
import com.cylara.news.R
import timber.log.Timber

class DefaultLocationProvider : LocationHelper {
    /**
     * Fine location is the permission behind hasFineLocationAccess, and below Q it also decides
     * background access.
     */
    private val locationPermission: String = Manifest.permission.ACCESS_FINE_LOCATION

    override fun isLocationEnabled(context: Context): Boolean {
        // A missing location service counts as disabled instead of failing the cast.
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false

        @Suppress("TooGenericExceptionCaught")
        var gpsEnabled = try {
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            Timber.w(ex, "GPS provider not permitted")
            false
        }

        val networkEnabled = try {
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            Timber.w(ex, "Network provider not permitted")
            false
        }
        // Enabled needs fine permission plus at least one provider on; for example, GPS off,
        // network on and permission granted gives true.
        return hasFineLocationAccess(context) && (gpsEnabled || networkEnabled)

    }

    override fun requestLocationUpdates(context: Context, locationUpdateUtils: LocationSettingsResolver) {
        // Starts the updates only when location is on and both fine and background access are granted.
        if (isLocationEnabled(context) && hasFineLocationAccess(context) && hasBackgroundLocationAccess(context)) {
            // When any check fails the call returns without enabling anything and without
            // reporting why.
            locationUpdateUtils.enableLocation()
        }
    }

    /**
     * Placeholder entry named with the localized your_location string, at 0.0, 0.0, with empty
     * codes and every flag false.
     */
    override fun getDefaultLocation(context: Context): Location {
        val currentLocation = context.getString(R.string.your_location)

        return Location(
            "TwcLocation 1",
            0,
            0.0,
            0.0,
            currentLocation,
            "",
            "",
            "",
            false,
            false,
            false,
            false,
            false,
            false
        )
    }

    /**
     * Because isLocationEnabled also checks fine permission, on Q and later this needs background
     * permission, fine permission and an enabled provider.
     */
    override fun hasFullLocationAccess(context: Context): Boolean {
        return hasBackgroundLocationAccess(context) && isLocationEnabled(context)
    }

    override fun hasBackgroundLocationAccess(context: Context): Boolean {
        // ACCESS_BACKGROUND_LOCATION is a separate runtime permission only from Android Q; on
        // older versions fine permission is what covers background use.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionUtils.hasPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            hasFineLocationAccess(context)
        }
    }

    override fun hasFineLocationAccess(context: Context): Boolean {
        return PermissionUtils.hasPermission(
            context,
            locationPermission
        )
    }

    /**
     * Builds a new Location from fixed values on each call; nothing depends on the device or a
     * context.
     */
    override fun getTestLocation() =
        Location(
            "Test Location 0",
            2,
            -69.13,
            13.61,
            "Antarctica",
            "999999",
            "",
            "AR",
            true,
            true,
            true,
            false,
            true,
            false
        )

    /**
     * A null defaultLocation still gives a Location, with coordinates 0.0 and empty name and
     * postal code; isSelected fills one flag while another is always true.
     */
    override fun createLocation(
        defaultLocation: DefaultLocation?,
        isSelected: Boolean
    ) =
        Location(
            "TwcLocation 2",
            1,
            defaultLocation?.latitude ?: 0.0,
            defaultLocation?.longitude ?: 0.0,
            defaultLocation?.name ?: "",
            defaultLocation?.postalCode ?: "",
            "",
            "",
            false,
            false,
            false,
            isSelected,
            true,
            false
        )

}
