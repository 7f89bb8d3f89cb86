/*
 * Connects the app to Airship push. initialize sets a notification provider that builds each news
 * notification, stores newly listed tags in the background and copies the tag table into the
 * Airship channel's tags on every change. Each notification opens HomeActivity with the push
 * bundle under push_notification_content.
 */
package com.cylara.news.news.notifications.airship

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cylara.news.HomeActivity
import com.cylara.news.R
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Tag
import com.cylara.news.news.notifications.NotificationHelper
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Push through Airship: a news push is posted with a tap that opens [HomeActivity] with the push's
 * data as `push_notification_content` (its `deeplink` names the article, section or tab); the
 * stored alert topics that are offered and switched on are Airship's tags, following each toggle.
 */
class UrbanAirshipPushNotificationHelper(
    private val context: Context,
    private val pushNotificationTagsManager: PushNotificationTagsManager
) : NotificationHelper {

    override fun initialize() {
        val airship = UAirship.shared()
        airship.pushManager.setNotificationProvider { ctx, push, id -> newsNotification(ctx, push, id) }
        val tagDao = NbcRoomDatabase.getInstance(context).getTagDao()
        // The storing runs on Dispatchers.IO, so initialize returns before the new tags are in the
        // database.
        CoroutineScope(Dispatchers.IO).launch { pushNotificationTagsManager.storeNewTags(tagDao) }
        // observeForever has no lifecycle owner, so the channel's tags keep following the table
        // for as long as the process runs.
        tagDao.observeTags().observeForever { tags -> sendTags(tags) }
    }

    private fun sendTags(tags: List<Tag>) {
        val editor = UAirship.shared().channel.editTags()
        tags.forEach { tag ->
            val name = tag.name ?: return@forEach
            if (tag.enabled && tag.isUserPreferenceEnable) editor.addTag(name) else editor.removeTag(name)
        }
        editor.apply()
    }

    private fun newsNotification(context: Context, push: PushMessage, id: Int): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from API 26 on; creating one that already exists is allowed, so this
            // runs before every notification.
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.news_alerts_channel), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val open = Intent(context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(PUSH_CONTENT, push.pushBundle)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_tab_news)
            .setContentTitle(push.title ?: context.getString(R.string.app_name))
            .setContentText(push.alert)
            .setStyle(NotificationCompat.BigTextStyle().bigText(push.alert))
            .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .setAutoCancel(true)
            .build()
    }

    private companion object {
        const val CHANNEL_ID = "news_alerts"
        const val PUSH_CONTENT = "push_notification_content"
    }
}
