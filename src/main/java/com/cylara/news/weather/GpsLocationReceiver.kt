package com.cylara.news.weather

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.data.room.NbcRoomDatabase
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Follows the location switch (PROVIDERS_CHANGED): turned on with access granted, the device's
 * position is read again; turned off, the "your location" entry is disabled.
 */
class GpsLocationReceiver : BroadcastReceiver() {
    lateinit var preferences: AppPreferences
    lateinit var locationHelper: LocationHelper

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != LocationManager.PROVIDERS_CHANGED_ACTION) return
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent()
            as GpsLocationReceiverComponent).injectMembers(this)
        if (locationHelper.isLocationEnabled(context)) {
            locationHelper.requestLocationUpdates(context, WeatherLocationUpdateUtils(context))
        } else {
            val result = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    NbcRoomDatabase.getInstance(context).getLocationDao().disableCurrentLocation()
                } finally {
                    result.finish()
                }
            }
        }
    }
}

/** The application's component injects the receiver through this. */
interface GpsLocationReceiverComponent {
    fun injectMembers(receiver: GpsLocationReceiver)
}
