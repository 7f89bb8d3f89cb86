package com.cylara.news

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.scheduleOngoingNotificationJob
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.weather.WeatherLocationManager
import com.cylara.news.weather.WeatherLocationUpdateUtils
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * After a reboot: the ongoing weather notification's job is scheduled again (when it is on), and
 * the device place is kept up as the home screen does: with location permission and location on,
 * the location updates are requested again, otherwise the device entry is disabled.
 */
class BootUpReceiver : BroadcastReceiver() {
    lateinit var preferences: AppPreferences
    lateinit var locationManager: WeatherLocationManager
    lateinit var locationHelper: LocationHelper

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        context.systemReceiversComponent().injectMembers(this)
        context.scheduleOngoingNotificationJob(preferences)
        if (locationHelper.hasFineLocationAccess(context) && locationHelper.isLocationEnabled(context)) {
            locationHelper.requestLocationUpdates(context, WeatherLocationUpdateUtils(context))
        } else {
            val result = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    locationManager.clearLocation()
                } finally {
                    result.finish()
                }
            }
        }
    }
}

/** After the app was updated: the ongoing weather notification's job is scheduled again. */
class AppUpdateReceiver : BroadcastReceiver() {
    lateinit var preferences: AppPreferences

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        context.systemReceiversComponent().injectMembers(this)
        context.scheduleOngoingNotificationJob(preferences)
    }
}

private fun Context.systemReceiversComponent() =
    (applicationContext as GeneratedComponentManager<*>).generatedComponent() as SystemReceiversComponent

/** The application's component injects the system receivers through this. */
interface SystemReceiversComponent {
    fun injectMembers(receiver: BootUpReceiver)
    fun injectMembers(receiver: AppUpdateReceiver)
}
