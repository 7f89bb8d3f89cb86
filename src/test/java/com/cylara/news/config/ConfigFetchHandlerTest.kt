/*
 * Runs a real config fetch against the rule's test server and checks what ends up in
 * ConfigDataStore and in the handler's watch flow. The store is built with the test instance, but
 * the handler is lazy, so it is only built in the test body after the rule has been applied. fetch
 * registers a listener and keeps running the Robolectric main looper until the listener has been
 * called. A separate test checks that two alert-settings objects parsed from the same JSON have
 * the same hash code.
 */
package com.cylara.news.config

import android.os.Looper
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.data.repository.ConfigRepository
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.config.Notifications
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigFetchHandlerTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val store = ConfigDataStore(contentApi.context)
    /**
     * Lazy so that contentApi.apiClient is first read inside a test, when JUnit has already
     * applied the rule.
     */
    private val handler by lazy {
        ConfigFetchHandler(ConfigRepository(contentApi.apiClient), store, SharedPreferenceStorage(contentApi.context))
    }

    /** Starts a fetch and waits until the listener hears its end on the main thread. */
    private fun fetch(): Boolean? {
        var heard: Boolean? = null
        handler.addListener(object : ConfigFetchListener {
            override fun onConfigFetched(isSuccess: Boolean) {
                heard = isSuccess
            }
        })
        // Gives up after ten seconds, so fetch returns null and the caller's assertEquals fails
        // instead of the test hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (heard == null && System.currentTimeMillis() < deadline) {
            // The listener's call is posted to the main looper, so it only runs when that looper
            // is idled; the sleep lets the background fetch go on between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return heard
    }

    @Test
    fun fetchedConfigIsStoredAndItsWatchTabLoaded() {
        assertEquals(true, fetch())
        val configUtils = ConfigUtils(store)
        assertTrue(configUtils.isReady())
        assertEquals(listOf("News", "Weather", "Watch", "Video", "Scores"), configUtils.getTabBarItems()?.map { it.title })
        // The same fetch also loads the watch data, and the test reads it straight from the
        // handler's flow.
        val watch = handler.configFlow.value as NetworkResult.Success
        assertEquals("schedule/fast-1", watch.data.getFirstSegment())
    }

    @Test
    fun alertSettingsWithoutSubtypesHashAlike() {
        val json = """{"lightningAlerts": {"type": 3, "maxRange": 10}, "nwsAlerts": {"type": 7}}"""
        // Two separate parses rather than one object hashed twice, so equal content must give
        // equal hashes even though the subtype fields are absent.
        assertEquals(Gson().fromJson(json, Notifications::class.java).hashCode(), Gson().fromJson(json, Notifications::class.java).hashCode())
    }

    @Test
    fun unreachableServerIsReportedAsFailure() {
        // With the server stopped, the fetch must report false and leave the store not ready.
        contentApi.server.stop()
        assertEquals(false, fetch())
        assertFalse(ConfigUtils(store).isReady())
    }
}
