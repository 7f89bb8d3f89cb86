/*
 * Posts the ongoing weather notification and removes it again. showNotification picks the
 * temperature by the Fahrenheit preference and makes sure the channel exists on Android O and
 * later. It then posts under one fixed id, so each call replaces the previous notification.
 * clearNotification cancels that same id.
 */
package com.cylara.news.ongoingnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cylara.news.HomeActivity
import com.cylara.news.R
import com.cylara.news.core.AppPreferences
import com.cylara.news.data.room.model.Location
import com.cylara.news.network.model.WeatherForecast

/**
 * The ongoing weather notification (id 328): the place's temperature, in the unit the user chose,
 * and its conditions, with the conditions' icon. A tap opens the app.
 */
object OngoingNotificationDisplay {

    private const val NOTIFICATION_ID = 328
    private const val CHANNEL_ID = "ongoing_weather"

    fun showNotification(
        context: Context,
        location: Location,
        forecast: WeatherForecast,
        preferences: AppPreferences,
        icon: Bitmap?
    ) {
        val conditions = forecast.currentObservation
        // Either temperature may be null, and so may the whole observation. orEmpty below then
        // puts an empty string into the title in place of a missing temperature.
        val temperature = if (preferences.showFahrenheitValues) {
            conditions?.temperatureFahrenheit
        } else {
            conditions?.temperatureCelsius
        }
        // Creating a channel whose id already exists creates nothing new, so this runs on every
        // post without resetting an importance the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.ongoing_notification_channel),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        // Request code 0 with the same intent gives back the same PendingIntent on every post.
        // FLAG_IMMUTABLE is required on Android 12 and later.
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, HomeActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        // setOnlyAlertOnce stops repeated updates under the same id from sounding again, and
        // setOngoing keeps the user from swiping the notification away.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_ongoing_weather)
            .setLargeIcon(icon)
            .setContentTitle(context.getString(R.string.ongoing_notification_title, temperature.orEmpty(), location.name))
            .setContentText(conditions?.description)
            .setContentIntent(open)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    fun clearNotification(context: Context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }
}
