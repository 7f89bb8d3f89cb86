/*
 * Robolectric tests that start the app the way a device does and follow it to onboarding or home,
 * against the fake content API of ContentApiRule. launch resolves and builds the manifest's
 * launcher activity, shown reads the screen the main graph presents, and waitUntil polls until the
 * expected screen appears. The last test runs the TWC alerts work through the DI root's worker
 * factory.
 */
package com.cylara.news

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.work.ListenableWorker
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.waitUntil
import com.cylara.news.onboarding.NewsOnboardingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

/** The app started as a device does, through the manifest's Application and the DI root. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class AppStartTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /**
     * These are getters, so each read goes to the rule's current root.
     */
    private val root get() = contentApi.root
    private val preferences get() = root.appPreferencesProvider.get()

    /** The manifest's launcher activity, started with the launcher's intent. */
    private fun launch(): HomeActivity {
        val context = contentApi.context
        // The launcher intent is resolved to an activity name, so the test follows the manifest.
        // The cast fails if that activity is not a HomeActivity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val name = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get() as HomeActivity
    }

    /**
     * This is the primary navigation fragment of home_fragment's child manager, and it is null
     * until the graph shows a screen.
     */
    private fun HomeActivity.shown() =
        supportFragmentManager.findFragmentById(R.id.home_fragment)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun aFreshInstallReachesOnboardingThroughTheSplash() {
        val activity = launch()
        waitUntil { activity.shown() is NewsOnboardingFragment }
        // The splash fetched the config on its way.
        assertTrue(root.configUtilsProvider.get().isReady())
    }

    @Test
    fun aFreshInstallTapsThroughOnboardingToHomeWhileFirebaseMessagingFailsToGiveAToken() {
        // Messages are collected under a lock, since Timber can log from threads other than the
        // test's.
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                synchronized(logged) { logged += message }
            }
        }
        Timber.plant(tree)
        try {
            // Fine location is granted before launch, so the app finds it already held.
            shadowOf(contentApi.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val activity = launch()
            waitUntil { activity.shown() is NewsOnboardingFragment }
            // Each tap waits until the pager leaves page - 1. After the last tap the onboarding
            // screen is gone, so as? yields null, which differs from page - 1 and ends the wait.
            for (page in 1..3) {
                (activity.shown() as NewsOnboardingFragment).binding.button.performClick()
                waitUntil { (activity.shown() as? NewsOnboardingFragment)?.binding?.pager?.currentItem != page - 1 }
            }
            waitUntil { activity.home()?.shownTab != null }

            // No Play services here: home asked Firebase Messaging for a token, which failed as the code handles it.
            waitUntil { synchronized(logged) { logged.any { it.startsWith("Failed retrieving FCM Token") } } }
            // With no token, none is stored, and the unique unregister work has no entries.
            assertNull(preferences.fcmToken)
            assertTrue(root.workManager.getWorkInfosForUniqueWork("twc_alerts_work_unregister").get().isEmpty())
        } finally {
            // The tree is uprooted in finally so it stops collecting logs even when an assertion
            // fails.
            Timber.uproot(tree)
        }
    }

    @Test
    fun anOnboardedInstallReachesHomeWithTheConfigsTabs() {
        // With onboarding marked done, launch goes straight to home.
        preferences.onboardingCompleted = true
        val activity = launch()
        waitUntil { activity.home()?.shownTab != null }
        // The menu titles must equal the config's tab bar titles, in the same order.
        val menu = activity.home()!!.binding.bottomNavigation.menu
        assertEquals(root.configUtilsProvider.get().getTabBarItems()!!.map { it.title },
            (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }

    @Test
    fun aWorkerEnqueuedThroughWorkManagerIsBuiltByTheRootsFactoryAndRuns() {
        // Sets NbcRoomDatabase's static instance field to null by reflection, so no instance held
        // from an earlier test is kept.
        NbcRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val configUtils = contentApi.loadConfig()
        // The fake server files the subscription under this token, which the final assertion reads
        // back.
        preferences.fcmToken = "token-root"
        val helper = root.locationHelperProvider.get()
        val place = helper.createLocation(configUtils.getHomeConfig()?.weather?.defaultLocation, true)
            .apply { isLightningAlertOn = true }
        // The place has lightning alerts on and is stored on the IO dispatcher.
        runBlocking(Dispatchers.IO) { root.locationManagerProvider.get().setLocations(listOf(place)) }

        // join waits for the job that registerAlerts returns before the queued work is run.
        runBlocking { root.twcAlertsManager.registerAlerts().join() }
        // TwcAlertsWorker has no constructor WorkManager's default factory could call: the root's builds it.
        assertEquals(ListenableWorker.Result.success(), root.runTwcAlertsWork("twc_alerts_work_register"))
        // Key "3" is lightning in TwcSubscription's types, so the place's lightning alert reached
        // the server.
        assertTrue(contentApi.server.subscriptions("token-root").has("3"))
    }
}
