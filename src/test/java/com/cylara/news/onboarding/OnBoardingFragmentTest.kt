/*
 * Starts HomeActivity on a first launch and walks the onboarding pager with its button. It checks
 * the button texts, that finishing stores completion and opens home, that the weather tab then
 * follows the device's simulated location, and that toggling an alert topic updates the tag table.
 * setUp clears the database singleton, loads config, grants fine location and waits for
 * NewsOnboardingFragment, so each test begins on the first page. Database reads run on
 * Dispatchers.IO inside runBlocking and are polled with waitUntil, because the app writes in the
 * background.
 */
package com.cylara.news.onboarding

import com.cylara.news.preferences
import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.HomeActivity
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.home
import com.cylara.news.shownTab
import com.cylara.news.weather.WeatherFragment
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A first start: the splash leads to the onboarding pages, whose last page opens home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class OnBoardingFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val component get() = contentApi.root
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() {
        // Clearing the singleton makes getInstance open a new database on this test's context,
        // rather than reuse one from an earlier test.
        NbcRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        contentApi.loadConfig()
        component.preferences.fcmToken = "fcm-token"
        // Granting location up front lets the weather page move on without a permission prompt.
        shadowOf(contentApi.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { onboarding() != null }
    }

    /**
     * The onboarding fragment is the primary navigation fragment of the home container's child
     * manager; the cast yields null while another screen is there.
     */
    private fun onboarding() = activity.supportFragmentManager.findFragmentById(R.id.home_fragment)!!
        .childFragmentManager.primaryNavigationFragment as? NewsOnboardingFragment

    @Test
    fun theButtonWalksThePagesAndTheLastStoresCompletionAndOpensHome() {
        val binding = onboarding()!!.binding
        assertEquals("Next", binding.button.text.toString())
        binding.button.performClick()
        waitUntil { binding.pager.currentItem == 1 }
        // The weather page moves on through its callback: location is allowed already.
        binding.button.performClick()
        waitUntil { binding.pager.currentItem == 2 }
        assertEquals("Start the app", binding.button.text.toString())

        binding.button.performClick()
        waitUntil { activity.home() != null }
        assertTrue(component.preferences.onboardingCompleted)
    }

    /** The device at [latitude], [longitude] as the location manager reports it, [minutes] from now. */
    private fun moveDevice(latitude: Double, longitude: Double, minutes: Long = 0) {
        val locationManager = shadowOf(contentApi.context.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The location's time is now plus minutes times 60,000 ms, so minutes = 20 stamps it
        // twenty minutes ahead.
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = System.currentTimeMillis() + minutes * 60_000
        })
    }

    @Test
    fun withLocationAllowedTheWeatherTabShowsTheDevicesPlaceAndFollowsAMove() {
        // The onboarding stores its places in the background; a position that comes before them is dropped.
        val places = NbcRoomDatabase.getInstance(contentApi.context).getLocationDao()
        // Two stored places must exist before the first position is sent.
        waitUntil { runBlocking(Dispatchers.IO) { places.getCount() } == 2 }
        moveDevice(41.9, -87.6) // Lakeview
        val binding = onboarding()!!.binding
        for (page in 1..3) {
            binding.button.performClick()
            // The third click leaves onboarding, so page 3 skips the pager check.
            waitUntil { page == 3 || binding.pager.currentItem == page }
        }
        waitUntil { activity.home()?.shownTab != null }
        val home = activity.home()!!
        // Selecting the weather item makes shownTab a WeatherFragment once it loads.
        home.binding.bottomNavigation.selectedItemId = R.id.tabWeather
        fun temperature() = (home.shownTab as? WeatherFragment)?.view?.findViewById<TextView>(R.id.current_temperature)?.text?.toString()
        // Expects "30" followed by a degree sign.
        waitUntil { temperature() == "30\u00b0" }

        moveDevice(47.6, -122.3, minutes = 20) // Lake Harbor
        waitUntil { temperature() == "50\u00b0" }
    }

    @Test
    fun aToggledAlertTopicIsStored() {
        val tags = NbcRoomDatabase.getInstance(contentApi.context).getTagDao()
        val binding = onboarding()!!.binding
        // Jumps to the third page without animation.
        binding.pager.setCurrentItem(2, false)
        var list: RecyclerView? = null
        // The list is found from the root view because the page's RecyclerView lives inside the
        // pager; three children means the topics have bound.
        waitUntil {
            list = binding.pager.rootView.findViewById<RecyclerView>(R.id.recyclerView)
            (list?.childCount ?: 0) == 3
        }
        val sports = (0 until list!!.childCount).map { list!!.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tagName)!!.text == "Sports" }
        val switch = sports.findViewById<SwitchCompat>(R.id.tagSwitch)!!
        val wanted = !switch.isChecked
        switch.performClick()
        // Waits until the stored tag with id 3, which the test takes as Sports, holds the switch's
        // new state.
        waitUntil { runBlocking(Dispatchers.IO) { tags.getTagById(3) }?.isUserPreferenceEnable == wanted }
    }
}
