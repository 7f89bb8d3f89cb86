package com.cylara.news.weather

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.cylara.news.data.room.dao.LocationDao

/**
 * Splits location-settings resolution from the stored location state.
 */
interface LocationSettingsResolver {

    /**
     * onSuccess is the callback for a resolved outcome.
     */
    fun launchResolution(
        context: Context,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        onSuccess: () -> Unit,
    )

    fun updateLocationState(
        locationDao: LocationDao, task: com.google.android.gms.tasks.b, locationEnabled: Boolean
    )

    fun enableLocation()
    
    fun disableLocation()
}
