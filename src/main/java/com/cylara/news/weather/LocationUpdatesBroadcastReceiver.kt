package com.cylara.news.weather

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the device's position (WeatherLocationUpdateUtils) and keeps the "your location" entry
 * up to date; when it changed, the alert subscription is sent again for the new place.
 */
class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {
    lateinit var locationManager: WeatherLocationManager
    lateinit var twcAlertsManager: TwcAlertsManager

    override fun onReceive(context: Context, intent: Intent) {
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent()
            as LocationUpdatesBroadcastReceiverComponent).injectMembers(this)
        @Suppress("DEPRECATION")
        val location = intent.getParcelableExtra<Location>(LocationManager.KEY_LOCATION_CHANGED) ?: return
        val result = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (locationManager.updateLocation(location.latitude, location.longitude)) {
                    twcAlertsManager.initialize()
                }
            } finally {
                result.finish()
            }
        }
    }
}

/** The application's component injects the receiver through this. */
interface LocationUpdatesBroadcastReceiverComponent {
    fun injectMembers(receiver: LocationUpdatesBroadcastReceiver)
}
