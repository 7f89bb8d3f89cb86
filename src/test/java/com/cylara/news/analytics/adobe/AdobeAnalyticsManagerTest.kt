/*
 * Builds AdobeAnalyticsManager on real shared preferences, config storage and a location provider,
 * then reads each SDK call back from the log lines tagged AdobeSdk. Each test sets preferences
 * first, then calls the tracking methods, then checks that each logged call contains the expected
 * key=value pairs.
 */
package com.cylara.news.analytics.adobe

import android.Manifest
import android.location.LocationManager
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.utils.DefaultLocationProvider
import com.cylara.news.news.HomePage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The land qualifier gives a landscape configuration, which the calls report as
 * orientation=landscape.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land")
class AdobeAnalyticsManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferenceStorage(context)
    /** Location on and granted. */
    private val locationHelper = DefaultLocationProvider().also {
        // The also block runs once at construction, granting fine location and enabling GPS before
        // the manager is built on the provider, so the calls report locationoptin=opted in.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }
    private val manager = AdobeAnalyticsManager(
        context, preferences, ConfigUtils(ConfigDataStore(context)), locationHelper
    )

    /** What the Adobe stand-in was handed, one line per call. */
    private fun adobeCalls() = ShadowLog.getLogsForTag("AdobeSdk").map { it.msg }

    /**
     * Each entry is a substring check, so order and any other pairs in the call don't matter; the
     * failure message names the missing entry and the call.
     */
    private fun assertCarries(call: String, vararg entries: String) =
        entries.forEach { assertTrue("$it in $call", call.contains(it)) }

    @Test
    fun pageViewsAndSearchesCarryTheComputedContextData() {
        preferences.adobeIsOldVisitor = true
        // A last visit three days ago falls in the less-than-7-days bucket, and the old-visitor
        // flag makes the visitor type repeat.
        preferences.adobeLastVisitDate = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)
        preferences.homePage = HomePage.WEATHER.value
        // Today's weekday name in US English, for example day=Monday, computed at run time because
        // the calls carry the current day.
        val today = "day=" + SimpleDateFormat("EEEE", Locale.US).format(Date())

        manager.trackPage("Forecast", "weather", "radar", Template.WEATHER_LANDING, ContentType.WEATHER)
        manager.trackSearch("storm")

        // takeLast(2) reads the page view and the search as the last two calls, in the order they
        // were made.
        val (page, search) = adobeCalls().takeLast(2)
        assertTrue(page, page.startsWith("trackState Forecast {"))
        assertCarries(page, "visitortype=repeat", "sincelastvisit=less than 7 days", "orientation=landscape", today,
            "homepage=weather", "locationoptin=opted in", "section=weather", "subsection=radar",
            "template=weather landing", "contenttype=weather")
        assertTrue(search, search.startsWith("trackAction search {"))
        assertCarries(search, "searchterm=storm", "visitortype=repeat", "orientation=landscape", today)
    }

    @Test
    fun theFirstLaunchIsANewVisitorsFirstVisitAndLaterOnesRepeat() {
        // From fresh preferences, the first launch counts as a new visitor's first visit with
        // timesvisited=1, and the second as repeat, less than 1 day later, with timesvisited=2.
        manager.trackAppLaunch()
        manager.trackAppLaunch()

        val (first, second) = adobeCalls().filter { it.startsWith("trackAction app launch") }
        assertCarries(first, "visitortype=new", "sincelastvisit=first visit", "timesvisited=1")
        assertCarries(second, "visitortype=repeat", "sincelastvisit=less than 1 day", "timesvisited=2")
    }
}
