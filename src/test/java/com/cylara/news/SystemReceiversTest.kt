/*
 * Checks which JobScheduler jobs the manifest's receivers schedule when a boot-completed or
 * package-replaced broadcast arrives, depending on the ongoing-notification preference. jobsAfter
 * sends the broadcast, idles the main looper so the receivers run, then lists the ids of the
 * pending jobs. Each test sets the preference before sending the broadcast.
 */
package com.cylara.news

import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import com.cylara.news.network.ContentApiRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class SystemReceiversTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val preferences get() = contentApi.root.appPreferencesProvider.get()

    private val scheduler get() = contentApi.context.getSystemService(JobScheduler::class.java)!!

    /** The jobs scheduled after the broadcast reached the manifest's receivers. */
    private fun jobsAfter(action: String): List<Int> {
        // setPackage limits delivery to this app's own receivers.
        contentApi.context.sendBroadcast(Intent(action).setPackage(contentApi.context.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        return scheduler.allPendingJobs.map { it.id }
    }

    @Test
    fun bootCompletedSchedulesTheOngoingNotificationJobOnlyWhenItIsOn() {
        preferences.isOngoingNotificationEnabled = true
        assertEquals(listOf(12), jobsAfter(Intent.ACTION_BOOT_COMPLETED))

        // Cancelling first clears the job the earlier broadcast scheduled, so the empty list
        // reflects only the second broadcast.
        scheduler.cancelAll()
        preferences.isOngoingNotificationEnabled = false
        assertEquals(emptyList<Int>(), jobsAfter(Intent.ACTION_BOOT_COMPLETED))
    }

    @Test
    fun anAppUpdateSchedulesTheOngoingNotificationJobAgain() {
        preferences.isOngoingNotificationEnabled = true
        assertEquals(listOf(12), jobsAfter(Intent.ACTION_MY_PACKAGE_REPLACED))
    }
}
