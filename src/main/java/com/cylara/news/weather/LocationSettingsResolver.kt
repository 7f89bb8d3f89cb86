/*
 * Declares what resolving a disabled device location setting requires: launching the system
 * resolution through an IntentSender launcher with a success callback, recording a settings-check
 * task in LocationDao, and switching location on or off.
 */
package com.cylara.news.weather

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.cylara.news.data.room.dao.LocationDao
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task

interface LocationSettingsResolver {

    fun launchResolution(
        context: Context,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        onSuccess: () -> Unit,
    )

    fun updateLocationState(
        locationDao: LocationDao, task: Task<LocationSettingsResponse>, locationEnabled: Boolean
    )

    fun enableLocation()
    
    fun disableLocation()
}
