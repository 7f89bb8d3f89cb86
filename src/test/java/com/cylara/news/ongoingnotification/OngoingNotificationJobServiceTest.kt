/*
 * Runs OngoingNotificationJobService against the stub server for one saved place and checks the
 * ongoing notification it posts. selectAPlace clears the database singleton, loads config and
 * inserts the place off the main thread, and dropDatabase clears the singleton again after each
 * test. job12 builds the JobParameters handed to the service. The first test polls until
 * notification 328 appears, then switches to Celsius and waits for its title to change. The second
 * test turns the setting off and expects no notification.
 */
package com.cylara.news.ongoingnotification

import com.cylara.news.preferences
import android.app.NotificationManager
import android.app.job.JobParameters
import android.content.ClipData
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.PersistableBundle
import com.cylara.news.ServerNbcNews
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Location
import com.cylara.news.network.ContentApiRule
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class OngoingNotificationJobServiceTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val component get() = contentApi.root
    private lateinit var service: OngoingNotificationJobService

    /** The notifications of the service's context (its locale's), where it posts. */
    private val notifications get() = shadowOf(service.getSystemService(NotificationManager::class.java))

    /** A saved place, selected, near the server's Riverton; the database is the one the app opens at start. */
    @Before
    fun selectAPlace() {
        // Clearing the singleton first makes the insert below go into a new database on this
        // test's context.
        dropDatabase()
        contentApi.loadConfig()
        val place = Location("place-1", 0, 40.71, -74.01, "Riverton", "10001", "US", "NY",
            false, false, false, true, true, true)
        // Room rejects queries on the main thread by default, so the insert runs on a separate
        // thread and get() waits for it to finish.
        Executors.newSingleThreadExecutor().submit {
            NbcRoomDatabase.getInstance(contentApi.context).getLocationDao().insertLocation(place)
        }.get()
    }

    @After
    fun dropDatabase() {
        NbcRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The parameters JobScheduler hands job 12 (the class has no public constructor). */
    private fun job12(): JobParameters = JobParameters::class.java.getConstructor(
        IBinder::class.java, String::class.java, Int::class.javaPrimitiveType, PersistableBundle::class.java,
        Bundle::class.java, ClipData::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Array<Uri>::class.java,
        Array<String>::class.java, Network::class.java
    ).newInstance(null, null, 12, PersistableBundle(), null, null, 0, false, false, false, null, null, null)

    @Test
    fun postsTheServersTemperatureAndConditionsForTheSelectedPlace() {
        service = Robolectric.buildService(OngoingNotificationJobService::class.java).create().get()

        // True from onStartJob means the work goes on after the call returns, so the notification
        // arrives later.
        assertEquals(true, service.onStartJob(job12()))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, advancing the main looper 50 ms and sleeping 10 ms on each
        // pass.
        while (notifications.size() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }

        val notification = shadowOf(notifications.getNotification(328))
        assertEquals("41° Riverton", notification.contentTitle.toString())
        assertEquals("Cloudy", notification.contentText.toString())
        // False means the service did not ask JobScheduler to run the job again.
        assertFalse(shadowOf(service).isRescheduleNeeded)

        // 41 degrees Fahrenheit is 5 degrees Celsius, the title expected after this switch.
        component.preferences.showFahrenheitValues = false
        service.onStartJob(job12())
        val celsiusDeadline = System.currentTimeMillis() + 10_000
        // The same notification id is updated in place, so the loop waits for its title to change
        // rather than for a new entry.
        while (shadowOf(notifications.getNotification(328)).contentTitle != "5° Riverton" &&
            System.currentTimeMillis() < celsiusDeadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals("5° Riverton", shadowOf(notifications.getNotification(328)).contentTitle.toString())
    }

    @Test
    fun withTheSettingOffTheJobPostsNothing() {
        component.preferences.isOngoingNotificationEnabled = false
        service = Robolectric.buildService(OngoingNotificationJobService::class.java).create().get()

        // False from onStartJob means no work continues after the call.
        assertFalse(service.onStartJob(job12()))
        // Half a second of looper time gives any post the chance to appear before the null check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(notifications.getNotification(328))
    }
}
