/*
 * Unit-tests LocationItemViewModel directly, without a server or a database. It covers whether a
 * place may have alerts, the message shown when it may not, and which switch changes reach the
 * listener. place builds a model around a Location that varies only in placeId and country code.
 * The listener records in changes each alert type it is told about, in order.
 */
package com.cylara.news.weather.settings

import android.Manifest
import com.cylara.news.R
import com.cylara.news.core.utils.DefaultLocationProvider
import com.cylara.news.data.room.model.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Which places may have alerts, and what the row says when one may not. */
@RunWith(RobolectricTestRunner::class)
class LocationItemViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val helper = DefaultLocationProvider()
    private val changes = mutableListOf<String>()
    private val listener = object : LocationItemViewModel.LocationChangeListener {
        override fun onLocationAlertChanged(location: Location, alertType: String) {
            changes += alertType
        }
    }

    private fun place(placeId: String, countryCode: String) =
        LocationItemViewModel(context, Location(placeId, 1, 45.4, -75.7, "Elm Park", "", countryCode, "", false, false, false, false, true, true), helper, listener)

    @Test
    fun alertsNeedAPlaceInTheUsPuertoRicoOrCanada() {
        assertTrue(place("K1A", "CA").isAlertsAllowed)
        val abroad = place("75001", "FR")
        assertFalse(abroad.isAlertsAllowed)
        assertEquals(context.getString(R.string.alerts_not_allowed_for_location), abroad.alertsMessage)
    }

    @Test
    fun theDevicePlaceNeedsLocationAccessAllTheTime() {
        // The country code is empty here, and the placeId alone makes this the device place, which
        // depends on permission rather than on country.
        val device = place("TwcLocation 1", "")
        assertFalse(device.isAlertsAllowed)
        assertTrue(device.alertsMessage.contains(context.getString(R.string.allow_all_the_time)))
        // The same model answers differently after the grant, so the permission is read on each
        // access and not only at construction.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertTrue(device.isAlertsAllowed)
        assertEquals("", device.alertsMessage)
    }

    @Test
    fun aSwitchReportsOnlyARealChange() {
        val viewModel = place("19103", "US")
        // Setting lightning to true twice is reported once, so repeating a value does not count as
        // a change. Turning alerts on and then off is reported twice.
        viewModel.setLightningEnabled(true)
        viewModel.setLightningEnabled(true)
        viewModel.setAlertsEnabled(true)
        viewModel.setAlertsEnabled(false)
        assertEquals(listOf("Lightning", "N.W.S Weather Alerts", "N.W.S Weather Alerts"), changes)
        assertTrue(viewModel.location.isLightningAlertOn)
        // Lightning alone keeps hasAnyAlertEnabled true after the alerts switch has gone off.
        assertTrue(viewModel.hasAnyAlertEnabled)
    }
}
