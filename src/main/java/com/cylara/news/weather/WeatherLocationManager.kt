package com.cylara.news.weather

import android.content.Context
import androidx.lifecycle.LiveData
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Location

/**
 * The store of the weather places: the device ("your location") entry, the config's default place
 * and the places the user added, read from and written to the LocationDao. Every call but the
 * LiveData reads blocks on the database, so callers run it off the main thread.
 */
class WeatherLocationManager(private val context: Context) {

    private val locationDao by lazy { NbcRoomDatabase.getInstance(context).getLocationDao() }

    /** The place the weather screens show. */
    val currentLocation: LiveData<Location> by lazy { locationDao.observeSelectedLocation() }

    /** Every saved place in the user's order. */
    val allLocations: LiveData<List<Location>> by lazy { locationDao.observeAllLocations() }

    fun getAllLocations(): List<Location> = locationDao.getAllLocations()

    /** Location access is gone: the device entry is disabled and hands on its selection. */
    fun clearLocation() {
        locationDao.disableCurrentLocation()
    }

    /** Stores the first places (the device entry and the default place) while none are saved. */
    fun setLocations(locations: List<Location>) = locationDao.replaceLocations(ArrayList(locations))

    /**
     * A new device position: a disabled or not yet placed device entry takes it (and is enabled),
     * a placed one only when it moved beyond 1 km. True when the stored entry changed.
     */
    fun updateLocation(latitude: Double, longitude: Double): Boolean {
        val device = locationDao.getLocationById(DEVICE_PLACE_ID) ?: return false
        if (!device.isEnabled || (device.latitude == 0.0 && device.longitude == 0.0)) {
            locationDao.updateCurrentLocationWithSelection(latitude, longitude, device.isEnabled)
        } else {
            locationDao.updateIfMoved(latitude, longitude)
        }
        return locationDao.getLocationById(DEVICE_PLACE_ID) != device
    }

    /** Adds a place at the end of the list; false when it is saved already. */
    fun addLocation(location: Location): Boolean {
        if (locationDao.getLocationById(location.placeId) != null) return false
        location.position = locationDao.getCount()
        locationDao.insertLocation(location)
        return true
    }

    fun selectLocation(location: Location) = locationDao.promoteLocationById(location.placeId)

    fun removeLocation(location: Location) = locationDao.removeLocation(location)

    /** Stores the positions of the places as they are ordered now. */
    fun updateOrder(locations: List<Location>) = locationDao.insertLocations(ArrayList(locations))

    fun updateAlerts(location: Location) = locationDao.syncAlertSettings(location)

    companion object {
        const val DEVICE_PLACE_ID = "TwcLocation 1"
    }
}
