/*
 * Drives the home screen under Robolectric with onboarding marked done: start launches
 * HomeActivity, and each test then clicks views and presses back. The tests check the search
 * bottom sheet's state and which fragment the sheet's NavHostFragment shows. The helpers build on
 * one another: tapMenu clicks the news toolbar's navigation button, runs frames so the sheet's
 * slide ends, then waits for Discover, and back dispatches through the activity's
 * OnBackPressedDispatcher and runs frames the same way. start must run before any helper, because
 * sheet, sheetShows and tapMenu all read home, which start sets.
 */
package com.cylara.news

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.NewsFragment
import com.cylara.news.news.discover.DiscoverFragment
import com.cylara.news.news.waitUntil
import com.cylara.news.settings.SettingsFragment
import com.cylara.news.weather.WeatherFragment
import com.cylara.news.weather.interactiveradar.settings.MapLayerSettingsFragment
import com.cylara.news.weather.settings.LocationSettingsFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Getting around a phone's home screen (onboarding done): Discover, its settings, and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class HomeNavigationTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private lateinit var activity: HomeActivity
    private lateinit var home: HomeFragment

    @Before
    fun start() {
        contentApi.loadConfig()
        // These preferences are written before buildActivity, so the activity reads them as it is
        // created rather than after.
        contentApi.root.preferences.onboardingCompleted = true
        contentApi.root.preferences.fcmToken = "fcm-token"
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // setup returns before the home fragment has a tab shown, so waitUntil polls until
        // shownTab is non-null; that makes the !! on the next line hold.
        waitUntil { activity.home()?.shownTab != null }
        home = activity.home()!!
    }

    /**
     * A getter, so each read looks the behavior up again from the current binding; the !! throws
     * if the layout has no searchContainer.
     */
    private val sheet get() = BottomSheetBehavior.from(home.binding.searchLayout.searchContainer!!)

    /** The screen the search sheet shows, once its view is up. */
    private fun sheetShows(): Fragment? =
        (home.childFragmentManager.findFragmentById(R.id.search) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }

    /** Runs the main thread for half a second of frames, so the sheet's slide ends. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Running frames after back lets the sheet's hide animation finish before a test reads
     * sheet.state.
     */
    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        frames()
    }

    /**
     * Matches the one child whose content description equals the toolbar's navigation description
     * and clicks it; single throws if no child or more than one child matches.
     */
    private fun Toolbar.tapNavigation() =
        (0 until childCount).map(::getChildAt).single { it.contentDescription == navigationContentDescription }.performClick()

    private fun tapMenu() {
        (home.shownTab as NewsFragment).binding.toolbar.tapNavigation()
        frames()
        waitUntil { sheetShows() is DiscoverFragment }
    }

    @Test
    fun theNewsToolbarsMenuOpensDiscoverOnTheSheetEachTime() {
        tapMenu()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)

        // Back on the expanded sheet hides it, and the second tapMenu checks that a hidden sheet
        // expands again.
        back()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
        tapMenu()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
    }

    @Test
    fun backAndUpLeaveTheSavedPlacesAndSettingsStepByStepToDiscoverAndHome() {
        tapMenu()
        (sheetShows() as DiscoverFragment).binding.appSettingsButton.performClick()
        waitUntil { sheetShows() is SettingsFragment }
        (sheetShows() as SettingsFragment).binding.weatherAlerts.performClick()
        waitUntil { sheetShows() is LocationSettingsFragment }

        (sheetShows() as LocationSettingsFragment).binding.toolbar.tapNavigation()
        waitUntil { sheetShows() is SettingsFragment }
        (sheetShows() as SettingsFragment).binding.weatherAlerts.performClick()
        waitUntil { sheetShows() is LocationSettingsFragment }
        back()
        waitUntil { sheetShows() is SettingsFragment }
        back()
        waitUntil { sheetShows() is DiscoverFragment }
        back()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
        // The last back hides the sheet instead of finishing the activity, and the News tab is
        // still the one shown.
        assertFalse(activity.isFinishing)
        assertSame(NewsFragment::class.java, home.shownTab!!.javaClass)
    }

    @Test
    fun backClosesTheRadarPanelBeforeLeavingTheWeatherTab() {
        home.binding.bottomNavigation.selectedItemId = R.id.tabWeather
        waitUntil { (home.shownTab as? WeatherFragment)?.view != null }
        val weather = home.shownTab as WeatherFragment
        val layers = weather.binding.radarLayers
        // The layer row is measured and laid out by hand at 1080 by 1920 before the click, so its
        // children are in place to take it.
        layers.measure(0, 0)
        layers.layout(0, 0, 1080, 1920)
        layers.getChildAt(layers.childCount - 1).performClick() // "More layers"
        waitUntil { weather.childFragmentManager.findFragmentById(R.id.radarSettingsContainer) is MapLayerSettingsFragment }

        // The first back removes MapLayerSettingsFragment from radarSettingsContainer; the same
        // Weather tab stays shown and the activity keeps running.
        back()
        waitUntil { weather.childFragmentManager.findFragmentById(R.id.radarSettingsContainer) == null }
        assertSame(weather, home.shownTab)
        assertFalse(activity.isFinishing)
    }
}
