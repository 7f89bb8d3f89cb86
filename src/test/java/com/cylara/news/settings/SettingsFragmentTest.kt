/*
 * Checks that the settings screen stores each control's value and acts on it. The @Before step
 * opens settings the way a user does, through Discover's app-settings button. Each test then works
 * on the bound views of the shown SettingsFragment. It reads the results from the rule's component
 * preferences, from the platform JobScheduler, or from the browser page that replaces settings.
 * The tests expect every write to happen during the change itself, since no assertion waits or
 * idles the looper first.
 */
package com.cylara.news.settings

import com.cylara.news.preferences
import android.app.job.JobScheduler
import android.content.Context
import androidx.appcompat.widget.Toolbar
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.browser.BrowserFragment
import com.cylara.news.browser.NbcWebView
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.discover.DiscoverFragment
import com.cylara.news.news.discover.SearchSheetHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class SettingsFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /**
     * This is a getter, so each use reads the rule's current root.
     */
    private val component get() = contentApi.root
    private lateinit var host: SearchSheetHost

    /** Opens the settings through Discover's app-settings button. */
    @Before
    fun openSettings() {
        contentApi.loadConfig()
        host = Robolectric.buildActivity(SearchSheetHost::class.java).setup().get()
        host.settle()
        (host.shown as DiscoverFragment).binding.appSettingsButton.performClick()
        host.settle { (host.shown as? SettingsFragment)?.view != null }
    }

    /**
     * This is read on each use because the shown fragment changes when a test navigates away.
     */
    private val settings get() = host.shown as SettingsFragment

    /**
     * Lists the jobs pending in the platform scheduler. This is how the tests see what the
     * notification switch scheduled or cancelled.
     */
    private fun pendingJobs() =
        (contentApi.context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs

    @Test
    fun theTemperatureUnitAndVideoAutoplayAreStored() {
        val binding = settings.binding
        assertTrue(binding.temperatureUnitGroup.checkedRadioButtonId == R.id.fahrenheit_button)

        binding.temperatureUnitGroup.check(R.id.celsius_button)
        assertFalse(component.preferences.showFahrenheitValues)
        binding.temperatureUnitGroup.check(R.id.fahrenheit_button)
        assertTrue(component.preferences.showFahrenheitValues)

        binding.videoAutoplaySwitch.isChecked = !binding.videoAutoplaySwitch.isChecked
        assertEquals(if (binding.videoAutoplaySwitch.isChecked) 1 else 0, component.preferences.videoAutoPlayFlag)
    }

    @Test
    fun theOngoingNotificationSwitchSchedulesJob12WithTheChosenIntervalAndCancelsIt() {
        val binding = settings.binding
        // The switch is forced off first so the test starts from no pending jobs, whatever the
        // switch's stored state was.
        binding.ongoingNotificationSwitch.isChecked = false
        assertEquals(emptyList<Int>(), pendingJobs().map { it.id })

        binding.ongoingNotificationSwitch.isChecked = true
        // Opens the interval picker dialog. The item at index 3 is expected to set 180 minutes,
        // shown as "3 hours".
        binding.alertWeatherNotificationInterval.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3)
        // The off-and-on toggle comes after the interval change, so the job seen below is the one
        // scheduled by the last switch-on.
        binding.ongoingNotificationSwitch.isChecked = false
        binding.ongoingNotificationSwitch.isChecked = true

        assertEquals(180, component.preferences.onGoingRefreshInterval)
        assertEquals("3 hours", binding.alertWeatherNotificationIntervalValue.text.toString())
        val job = pendingJobs().single()
        assertEquals(12, job.id)
        // 180 minutes × 60 s × 1000 ms gives 10,800,000 ms.
        assertEquals(180 * 60 * 1000L, job.intervalMillis)

        binding.ongoingNotificationSwitch.isChecked = false
        assertEquals(emptyList<Int>(), pendingJobs().map { it.id })
        // While the switch is off, the interval value row shows the off text instead of an
        // interval.
        assertEquals(getString(R.string.off_text), binding.alertWeatherNotificationIntervalValue.text.toString())
    }

    private fun getString(id: Int) = contentApi.context.getString(id)

    @Test
    fun aLinkRowOpensTheBrowserOnTheConfigsPageWithItsTitle() {
        settings.binding.privacyPolicy.performClick()
        // The browser replaces settings asynchronously, so this waits until its view exists.
        host.settle { (host.shown as? BrowserFragment)?.view != null }

        val page = host.shown.requireView()
        assertEquals("Privacy policy", page.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // The URL is expected to be the rule's server base URL plus /pages/privacy. It is read
        // back from the web view shadow's last load.
        assertEquals(
            contentApi.server.baseUrl() + "/pages/privacy",
            shadowOf(page.findViewById<NbcWebView>(R.id.webView)!!).lastLoadedUrl
        )
    }
}
