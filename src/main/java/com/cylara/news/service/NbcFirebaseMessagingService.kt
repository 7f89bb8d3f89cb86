/*
 * Firebase Messaging calls onNewToken and onMessageReceived on this service, and the Hilt base has
 * already injected the preferences field in onCreate by then. Each push is copied into a Bundle
 * and sent down one of two paths by its data keys. Only the weather path posts a notification
 * itself, through showWeatherAlert.
 */
package com.cylara.news.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cylara.news.HomeActivity
import com.cylara.news.R
import com.cylara.news.core.AppPreferences
import com.cylara.news.weather.twcalerts.WeatherAlertMessageBuilder
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Firebase Messaging's pushes: a TWC weather alert (its data has the alert type `typ`) is posted
 * with WeatherAlertMessageBuilder's text; any other push is Airship's (news alerts, message-center
 * messages). A new token is stored for the TWC alert subscription.
 */
@AndroidEntryPoint
class NbcFirebaseMessagingService : Hilt_NbcFirebaseMessagingService() {
    @Inject
    lateinit var preferences: AppPreferences

    override fun onNewToken(token: String) {
        preferences.fcmToken = token
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Each data entry becomes a string extra because the alert builder reads a Bundle. A push
        // with no data gives an empty bundle, so it goes to Airship.
        val extras = Bundle().apply { message.data.forEach { (key, value) -> putString(key, value) } }
        if (extras.containsKey("typ")) {
            // When buildMessage returns null, nothing is posted and the push is not handed to
            // Airship either.
            WeatherAlertMessageBuilder.buildMessage(this, extras)?.let { showWeatherAlert(it) }
        } else {
            AirshipFirebaseIntegration.processMessageSync(this, message)
        }
    }

    private fun showWeatherAlert(text: String) {
        // Channels exist only from API 26. Creating one again with the same id keeps the existing
        // channel, so doing it on every alert is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.weather_alerts_channel), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val open = PendingIntent.getActivity(
            this, 0, Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_severe_weather)
            .setContentTitle(getString(R.string.weather_alert_title))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The id is the text's hash, so an alert with the same text replaces the earlier
        // notification instead of adding a second one.
        NotificationManagerCompat.from(this).notify(text.hashCode(), notification)
    }

    private companion object {
        const val CHANNEL_ID = "weather_alerts"
    }
}
