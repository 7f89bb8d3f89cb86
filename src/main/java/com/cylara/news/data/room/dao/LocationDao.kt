package com.cylara.news.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cylara.news.data.room.model.Location
import com.cylara.news.data.room.model.isPrimaryLocation
import java.util.ArrayList

@Dao
interface LocationDao {

    /**
     * Update NWS, lightning and precipitation alert status
     */
    @Query(
        "UPDATE Location set isNWSAlertOn =:nwsAlertOn, " +
                "isLightningAlertOn=:lightningAlertOn, " +
                "isPrecipitationAlertOn=:precipitationAlertOn " +
                "WHERE placeId=:placeId"
    )
    /**
     * Writes only the three alert flags; selection, coordinates and position are left as they are.
     */
    fun updateAlerts(placeId: String, nwsAlertOn: Boolean, lightningAlertOn: Boolean, precipitationAlertOn: Boolean)

    /**
     * Set [Location.isSelected] to false for all existing location;
     */
    @Query("UPDATE Location SET isSelected = 0 WHERE isSelected =1")
    fun clearSelection()

    @Transaction
    fun setSelectedLocation(location: Location) {
        // Clearing first, inside the same transaction, leaves the inserted row as the only one
        // that can be selected.
        clearSelection()
        insertLocation(location)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocation(location: Location)

    /**
     * Set [Location.isSelected] to true for the location with [placeId];
     */
    @Query("UPDATE Location SET isSelected = 1 WHERE placeId =:placeId")
    fun selectLocationById(placeId: String)

    /**
     * Bound to a single row; only one row is expected to carry isSelected.
     */
    @Query("SELECT * FROM Location WHERE isSelected ='1'")
    fun observeSelectedLocation(): LiveData<Location>

    /**
     * Insert the sent locations only while fewer than two locations are stored;
     */
    @Transaction
    fun replaceLocations(locations: ArrayList<Location>) {
        if (getCount() < 2) {
            insertLocations(locations)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocations(locations: ArrayList<Location>)

    @Query("SELECT COUNT(*) FROM Location")
    fun getCount(): Int


    /**
     * Update the coordinates of the device default location (TwcLocation 1); disable it when no coordinates are known,
     * otherwise enable it and update its selection.
     */
    @Transaction
    fun updateCurrentLocationWithSelection(latitude: Double, longitude: Double, isLocationEnable: Boolean) {
        // Coordinates of exactly 0.0, 0.0 mean no known position; the device row is then disabled
        // and deselected.
        if (latitude == 0.0 && longitude == 0.0){
            // Location is not enabled
            updateCurrentLocation(latitude, longitude, false, false)
        }else if(isLocationEnable){
            // Location is enabled
            val selectedLocation = getSelectedLocation()
            // Keeps the device row selected only if it already was, so a user's choice of another
            // location survives.
            updateCurrentLocation(latitude, longitude, true, selectedLocation?.placeId == "TwcLocation 1")
        }else{
            // Location was disabled, now enable it
            clearSelection()
            // Every other row is deselected first, so the re-enabled device row becomes the sole
            // selection.
            updateCurrentLocation(latitude, longitude, true,true)
        }
    }

    /**
     * Touches only the device row; if no such row exists, nothing changes.
     */
    @Query("UPDATE Location set latitude =:latitude, longitude=:longitude, isEnabled=:isLocationEnabled, isSelected=:isSelected WHERE placeId='TwcLocation 1'")
    fun updateCurrentLocation(latitude: Double, longitude: Double, isLocationEnabled: Boolean, isSelected: Boolean)

    /**
     * Update latitude/longitude if the new location different than previous one by 1Km.
     */
    fun updateIfMoved(latitude: Double, longitude: Double) {
        // Without a stored device row there is nothing to compare against, so nothing is written.
        val location = getLocationById("TwcLocation 1") ?: return
        val distanceResults = FloatArray(1) // For storing the calculated distance
        // Location.distanceBetween writes the distance in metres into element 0 of the array.
        android.location.Location.distanceBetween(
            location.latitude, location.longitude,
            latitude, longitude,
            distanceResults
        )
        // A move of 800 m keeps the old coordinates; only moves over 1000 m are stored, which also
        // marks the row enabled.
        val distanceInMeters = distanceResults[0]

        // Check if the distance is greater than 1km (1000 meters)
        if (distanceInMeters > 1000) {
            // Update the stored coordinates and keep the selection
            updateCurrentLocation(
                latitude, longitude, true, location.isSelected
            )

        }
    }

    @Query("SELECT * FROM Location WHERE isSelected ='1'")
    fun getSelectedLocation(): Location?

    /**
     * Delete the location; if it was selected, select the secondary location instead.
     */
    @Transaction
    fun removeLocation(location: Location) {
        // The secondary row is selected before the delete so the selection is handed over within
        // one transaction.
        if (location.isSelected) {
            val secondaryLocation = getLocationById("TwcLocation 2")
            if (secondaryLocation != null) {
                secondaryLocation.isSelected = true
                insertLocation(secondaryLocation)
            }
        }
        deleteLocation(location.placeId)
    }

    @Query("DELETE FROM Location WHERE placeId = :placeId")
    fun deleteLocation(placeId: String)

    @Query("SELECT * FROM Location WHERE placeId = :placeId")
    fun getLocationById(placeId: String): Location?

    @Transaction
    fun syncAlertSettings(location: Location) {
        // A place that isn't stored yet is skipped rather than inserted.
        val existingLocation = getLocationById(location.placeId) ?: return
        val shouldUpdateAlerts = existingLocation.isLightningAlertOn != location.isLightningAlertOn ||
                existingLocation.isNWSAlertOn != location.isNWSAlertOn ||
                existingLocation.isPrecipitationAlertOn != location.isPrecipitationAlertOn

        // Writes only when at least one flag differs, so an unchanged location triggers no update.
        if (shouldUpdateAlerts) {
            updateAlerts(
                location.placeId,
                location.isNWSAlertOn,
                location.isLightningAlertOn,
                location.isPrecipitationAlertOn
            )
        }
    }

    @Transaction
    fun promoteLocationById(placeId: String) {
        // Clears all selections first; an unknown placeId leaves no row selected.
        clearSelection()
        selectLocationById(placeId)
    }

    /**
     * Get all locations from database.
     */
    @Query("SELECT * FROM Location ORDER BY position ASC")
    fun getAllLocations(): List<Location>

    /**
     * Observe all locations from database.
     */
    @Query("SELECT * FROM Location ORDER BY position ASC")
    fun observeAllLocations(): LiveData<List<Location>>

    /**
     * Disable the device location (TwcLocation 1); if it was selected, select the secondary location instead
     * and return true.
     */
    @Transaction
    fun disableCurrentLocation(): Boolean {
        val currentLocation = getLocationById("TwcLocation 1")
        // False when there is no device row or it is already disabled; nothing is written.
        if (currentLocation == null || !currentLocation.isEnabled) return false

        disableDeviceLocation()

        val selectedLocation = getSelectedLocation()

        // The selection passes to the secondary row only when the device row was the selected one.
        if (selectedLocation == null || !selectedLocation.isPrimaryLocation()) return false

        promoteLocationById("TwcLocation 2")
        return true
    }

    @Query("UPDATE Location set isEnabled ='0' WHERE placeId='TwcLocation 1'")
    fun disableDeviceLocation()


    @Query("SELECT * FROM Location WHERE (((placeId ='TwcLocation 1' AND isEnabled =1) OR (placeId ='TwcLocation 2')) AND latitude !=0.0 AND longitude !=0.0)")
    fun observeEnabledLocation(): LiveData<Location>

}
