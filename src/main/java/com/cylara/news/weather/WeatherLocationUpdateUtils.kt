/*
 * launchResolution checks the location settings through Play services and either calls onSuccess
 * or hands the system dialog to the caller's launcher. updateLocationState then picks
 * enableLocation or disableLocation. enableLocation registers one PendingIntent aimed at
 * LocationUpdatesBroadcastReceiver with each provider and sends the newest cached fix at once;
 * disableLocation unregisters it. No state is kept besides the context.
 */
package com.cylara.news.weather

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.cylara.news.data.room.dao.LocationDao
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import timber.log.Timber

/**
 * Location settings through Play services (the check, and the system dialog that turns location
 * on), and the device's position from the platform's location providers, handed to
 * LocationUpdatesBroadcastReceiver.
 */
class WeatherLocationUpdateUtils(private val context: Context) : LocationSettingsResolver {

    /**
     * Looked up on each use; when it is null, enableLocation and disableLocation do nothing.
     */
    private val locationManager get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    private val updatesIntent: PendingIntent
        get() = PendingIntent.getBroadcast(
            context, 0, Intent(context, LocationUpdatesBroadcastReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

    override fun launchResolution(
        context: Context,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        onSuccess: () -> Unit,
    ) {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, UPDATE_INTERVAL_MS).build())
            .build()
        LocationServices.getSettingsClient(context).checkLocationSettings(request)
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    // The dialog's result goes to the caller's launcher; onSuccess is not called
                    // on this path.
                    launcher.launch(IntentSenderRequest.Builder(e.resolution).build())
                } else {
                    // Failures the user can't resolve are only logged, with no callback.
                    Timber.w(e, "Location settings can't be resolved")
                }
            }
    }

    /** After the settings check: location on starts the updates, otherwise the device entry is disabled. */
    override fun updateLocationState(locationDao: LocationDao, task: Task<LocationSettingsResponse>, locationEnabled: Boolean) {
        // A successful check is not enough: with locationEnabled false, updates still stop and the
        // device entry is disabled.
        if (task.isSuccessful && locationEnabled) {
            enableLocation()
        } else {
            disableLocation()
            locationDao.disableCurrentLocation()
        }
    }

    /** Requests updates from each enabled provider and hands on the last known position at once. */
    @SuppressLint("MissingPermission")
    override fun enableLocation() {
        val manager = locationManager ?: return
        try {
            val providers = manager.getProviders(true).filter { it != LocationManager.PASSIVE_PROVIDER }
            providers.forEach { manager.requestLocationUpdates(it, UPDATE_INTERVAL_MS, MIN_DISTANCE_M, updatesIntent) }
            // The newest fix across providers is sent at once rather than waiting for the first
            // update; with no cached fix, nothing is sent.
            providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let {
                context.sendBroadcast(
                    Intent(context, LocationUpdatesBroadcastReceiver::class.java).putExtra(LocationManager.KEY_LOCATION_CHANGED, it)
                )
            }
        } catch (e: SecurityException) {
            // Registrations made before the exception stay in place.
            Timber.w(e, "No location permission")
        }
    }

    override fun disableLocation() {
        // The intent built here equals the registered one (same request code and receiver), so
        // this cancels every provider's registration.
        locationManager?.removeUpdates(updatesIntent)
    }

    companion object {
        /**
         * 15 × 60 × 1000 = 900,000 ms between updates; MIN_DISTANCE_M asks for a move of at least
         * 1000 m.
         */
        private const val UPDATE_INTERVAL_MS = 15 * 60 * 1000L
        private const val MIN_DISTANCE_M = 1000f
    }
}
