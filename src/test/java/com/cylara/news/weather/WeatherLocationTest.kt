/*
 * Tests the device entry, placeId "TwcLocation 1", in the saved places and how it follows the
 * device's position. setUp clears the database singleton and loads the config. It then stores the
 * helper's default location and the config's default place, all on the io executor, which device()
 * also uses. As a result, database calls run one at a time off the main thread. One test grants
 * location access and feeds GPS fixes through the LocationManager shadow. The other calls
 * updateLocation directly to check the one-kilometre threshold.
 */
package com.cylara.news.weather

import com.cylara.news.locationHelper
import com.cylara.news.weatherLocationManager
import com.cylara.news.configUtils
import com.cylara.news.preferences
import android.Manifest
import android.location.LocationManager
import com.cylara.news.ServerNbcNews
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Location
import com.cylara.news.network.ContentApiRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

/** The "your location" entry follows the device's position. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class WeatherLocationTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val context = contentApi.context as ServerNbcNews
    private val component get() = contentApi.root
    private val io = Executors.newSingleThreadExecutor()

    /**
     * Runs block on the single io thread and waits for its result, so calls never overlap. Any
     * exception reaches the test wrapped by get().
     */
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /**
     * first throws if no saved entry has this placeId.
     */
    private fun device() = onIo { component.weatherLocationManager.getAllLocations().first { it.placeId == "TwcLocation 1" } }

    @Before
    fun setUp() {
        dropDatabase()
        contentApi.loadConfig()
        component.preferences.fcmToken = "token-location"
        val helper = component.locationHelper
        onIo {
            component.weatherLocationManager.setLocations(listOf(
                helper.getDefaultLocation(context),
                helper.createLocation(component.configUtils.getHomeConfig()?.weather?.defaultLocation, true)
            ))
        }
    }

    @After
    fun dropDatabase() {
        NbcRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Builds a GPS fix stamped with the current time, in the form the location manager shadow is
     * fed.
     */
    private fun position(latitude: Double, longitude: Double) = android.location.Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
    }

    @Test
    fun withAccessTheDeviceEntryTakesTheDevicePosition() {
        // Both permissions are granted before updates are requested.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val locationManager = context.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(position(41.9, -87.6))

        // Requests updates with a new WeatherLocationUpdateUtils as the callback. The fix
        // simulated above is expected to reach the device entry.
        component.locationHelper.requestLocationUpdates(context, WeatherLocationUpdateUtils(context))

        assertEquals(41.9, waitForLatitude(41.9).latitude, 0.0)
        assertEquals(-87.6, device().longitude, 0.0)
        assertTrue(device().isEnabled)

        // The updates stay requested: the device moves on and the entry follows.
        shadowOf(locationManager).simulateLocation(position(47.6, -122.3).apply { time += 20 * 60_000 })
        // The second fix is stamped 20 × 60,000 ms = 1,200,000 ms after the time it was built.
        assertEquals(-122.3, waitForLatitude(47.6).longitude, 0.0)
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms each time, about five
     * seconds in all. It returns the last entry read even if the latitude never arrives, so the
     * caller's assertion reports the mismatch.
     */
    private fun waitForLatitude(latitude: Double): Location {
        var device: Location = device()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            device = device()
            if (device.latitude == latitude) break
            Thread.sleep(50)
        }
        return device
    }

    @Test
    fun aPlacedDeviceEntryMovesOnlyBeyondOneKilometre() {
        val manager = component.weatherLocationManager
        // Returns true when the new position is stored.
        assertTrue(onIo { manager.updateLocation(41.9, -87.6) })
        // About 450 m north: kept.
        assertFalse(onIo { manager.updateLocation(41.904, -87.6) })
        assertEquals(41.9, device().latitude, 0.0)
        // About 1.3 km north: stored.
        assertTrue(onIo { manager.updateLocation(41.912, -87.6) })
        // The 1.3 km is measured from the stored 41.9, not from the rejected 41.904, which is only
        // about 0.9 km away (0.008° × ~111 km). So the distance is taken against the stored
        // position.
        assertEquals(41.912, device().latitude, 0.0)
    }
}
