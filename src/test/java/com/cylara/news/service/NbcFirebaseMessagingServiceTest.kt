/*
 * Feeds data messages to NbcFirebaseMessagingService and reads what the notification manager and
 * the message-center inbox then hold. setUp loads config, marks onboarding done and sets a token,
 * so a tapped notification can open home. receive builds a fresh service for each message. One
 * test follows a news push from its notification to DetailActivity, one checks a weather alert's
 * text, and three check data sets that post nothing.
 */
package com.cylara.news.service

import com.cylara.news.preferences
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.cylara.news.HomeActivity
import com.cylara.news.ServerNbcNews
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.waitUntil
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.messagecenter.MessageCenter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Pushes as Firebase Messaging hands them to the app, with push started as the application starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class NbcFirebaseMessagingServiceTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val component get() = contentApi.root

    @Before
    fun setUp() {
        contentApi.loadConfig()
        component.preferences.onboardingCompleted = true
        component.preferences.fcmToken = "fcm-token"
    }

    private fun receive(vararg data: Pair<String, String>) {
        // setupService creates a new service each time, so no service state carries over between
        // messages.
        val service = Robolectric.setupService(NbcFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data.toMap()).build())
    }

    /**
     * Lists every notification posted through the app context's notification manager.
     */
    private fun posted() = shadowOf(contentApi.context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aNewsPushPostsANotificationWhoseTapOpensItsArticleAndItsMessageReachesTheInbox() {
        receive("alert" to "Council approves new bridge", "deeplink" to "cylaranews://content/post-1", "message_id" to "m-1")
        // single fails if the push posted no notification, or more than one.
        val notification = posted().single()
        assertEquals("Council approves new bridge", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals("m-1", MessageCenter.shared().inbox.messages.single { it.messageId == "m-1" }.messageId)

        // savedIntent is the intent wrapped in the notification's PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        // Launching HomeActivity with the tap's intent is expected to make it start DetailActivity
        // for the deep link's content.
        Robolectric.buildActivity(HomeActivity::class.java, tap).setup()
        val app = shadowOf(contentApi.context as Application)
        var started: Intent? = null
        // peekNextStartedActivity does not remove the intent, so the loop can keep reading until
        // one appears.
        waitUntil { app.peekNextStartedActivity()?.also { started = it } != null }
        assertEquals(DetailActivity::class.java.name, started!!.component!!.className)
        // The content id is the last path segment of the deep link.
        assertEquals("post-1", started!!.getStringExtra("contentId"))
    }

    @Test
    fun aWeatherAlertPushShowsTheBuildersText() {
        receive("typ" to "3", "locAlias" to "Elm Park", "dist" to "4")
        // The distance and the place name from the data both appear in the text.
        assertEquals("Lightning detected 4 miles from Elm Park.",
            posted().single().extras.getString(NotificationCompat.EXTRA_TEXT))
    }

    @Test
    fun aWarningPushWhoseKeyNamesNoTextPostsNothing() {
        receive("typ" to "7", "locAlias" to "Elm Park", "locKey" to "NWS_A", "endDate" to "12/17", "endTime" to "6:00 PM")
        // The key names no known text, so nothing is posted.
        assertEquals(0, posted().size)
    }

    @Test
    fun aLightningRadiusPushWhoseKeyNamesNoTextPostsNothing() {
        receive("typ" to "5", "locAlias" to "Elm Park", "locKey" to "LG_X", "radius" to "10")
        assertEquals(0, posted().size)
    }

    @Test
    fun aPrecipitationPushWithoutItsMinutesPostsNothing() {
        // No minutes value is sent, so nothing is posted.
        receive("typ" to "8", "locAlias" to "Elm Park", "locKey" to "PCP_S")
        assertEquals(0, posted().size)
    }
}
