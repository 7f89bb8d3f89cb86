/*
 * Tests the app start through HomeActivity, where the splash fetches the config from the rule's
 * local server and then leaves for home. Each test seeds preferences before start(), because the
 * activity reads them as it launches. Each test then polls with waitUntil, since the fetch and the
 * navigation finish on other threads. One test covers the version-update path, which clears an
 * earlier inbox message once. The other stops the server, waits for the retry view, restarts a
 * server on the same port and taps retry.
 */
package com.cylara.news.splash

import com.cylara.news.configUtils
import com.cylara.news.preferences
import android.view.View
import com.cylara.news.HomeActivity
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.home
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.waitUntil
import contentapi.ContentApiServer
import java.io.File
import java.nio.file.Paths
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's start: the splash fetches the config, then goes on to onboarding or home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class SplashFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val component get() = contentApi.root

    @Before
    fun setUp() {
        // The splash starts with no config saved, as on a first start.
        component.preferences.fcmToken = "fcm-token"
    }

    private fun start() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Returns the fragment currently shown by the navigation host inside home_fragment. The !!
     * fails the test if that container is missing.
     */
    private fun HomeActivity.shown() =
        supportFragmentManager.findFragmentById(R.id.home_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun afterOnboardingTheFetchedConfigLeadsHomeAndAnUpdateClearsTheAlertInboxOnce() {
        component.preferences.onboardingCompleted = true
        // The stored version differs from the one expected after the start, 7.11, so the start
        // takes the update path.
        component.preferences.versionName = "7.10"
        val inbox = MessageCenter.shared().inbox
        inbox.deliver(Message("old-1", "An alert of the earlier version", System.currentTimeMillis()))
        val activity = start()
        waitUntil { activity.home() != null }
        assertTrue(component.configUtils.isReady())
        assertEquals("7.11", component.preferences.versionName)
        // The news tab's inbox fetch clears the earlier version's alerts, once.
        waitUntil { inbox.messages.isEmpty() }
        // This is checked only after the inbox has emptied, so the flag is read once the clear has
        // run.
        assertFalse(component.preferences.isOneTimeAlertInboxClear)
    }

    @Test
    fun withTheServerDownTheRetryShowsAndARetryOnceItIsBackGoesHome() {
        component.preferences.onboardingCompleted = true
        // The host name ends in ":port". The port is kept so that the replacement server answers
        // at the same address the app already uses.
        val port = contentApi.server.hostName().substringAfterLast(':').toInt()
        contentApi.server.stop()
        val activity = start()
        val splash = activity.shown() as SplashFragment
        waitUntil { splash.binding.retry.visibility == View.VISIBLE }

        // The new server starts before the tap, so the retry fetches from the same host without
        // any change to the config.
        contentApi.server = ContentApiServer.start(Paths.get("stubs/server/data"), port)
        splash.binding.retry.findViewById<View>(R.id.retryButton)!!.performClick()
        waitUntil { activity.home() != null }
    }
}
