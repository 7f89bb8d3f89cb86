/*
 * Checks the alert text that WeatherAlertMessageBuilder.buildMessage makes from a push's extras
 * bundle, running under Robolectric with the application context it supplies. Each case builds a
 * bundle from key/value pairs through message and compares the returned sentence, or null, with
 * the expected one.
 */
package com.cylara.news.weather.twcalerts

import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The text of a weather-alert push, by alert type. */
@RunWith(RobolectricTestRunner::class)
class WeatherAlertMessageBuilderTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * bundleOf accepts values of any supported type, so a test can pass startMin as a String
     * ("15") or as an Int (5).
     */
    private fun message(vararg extras: Pair<String, Any?>) = WeatherAlertMessageBuilder.buildMessage(context, bundleOf(*extras))

    @Test
    fun eachAlertTypeNamesItsPlace() {
        // Type "3" is read from locAlias and dist alone, with no locKey; the other types below
        // also carry a locKey.
        assertEquals("Lightning detected 4 miles from Elm Park.",
            message("typ" to "3", "locAlias" to "Elm Park", "dist" to "4"))
        assertEquals("Lightning within 10 miles of Elm Park.",
            message("typ" to "5", "locAlias" to "Elm Park", "locKey" to "LG_R", "radius" to "10"))
        // endDate and endTime appear verbatim in the sentence, so their format is whatever the
        // push sends.
        assertEquals("A weather warning is in effect for Elm Park until 12/17 6:00 PM.",
            message("typ" to "7", "locAlias" to "Elm Park", "locKey" to "NWS_W", "endDate" to "12/17", "endTime" to "6:00 PM"))
        assertEquals("Precipitation expected in Elm Park in 15 minutes.",
            message("typ" to "8", "locAlias" to "Elm Park", "locKey" to "PCP_S", "startMin" to "15"))
    }

    @Test
    fun theDevicePlaceIsYourCurrentLocation() {
        // The alias "TwcLocation 1" is never shown: types 3 and 8 both replace it with "your
        // current location".
        assertEquals("Lightning detected 2 miles from your current location.",
            message("typ" to "3", "locAlias" to "TwcLocation 1", "dist" to "2"))
        assertEquals("Precipitation expected in your current location in 5 minutes.",
            message("typ" to "8", "locAlias" to "TwcLocation 1", "locKey" to "PCP_S", "startMin" to 5))
    }

    @Test
    fun anIncompletePushHasNoText() {
        // A missing locAlias, a missing dist, a non-numeric typ and a typ of "9" each give null
        // rather than a partial sentence.
        assertNull(message("typ" to "3", "dist" to "4"))
        assertNull(message("typ" to "3", "locAlias" to "Elm Park"))
        assertNull(message("typ" to "x", "locAlias" to "Elm Park", "dist" to "4"))
        assertNull(message("typ" to "9", "locAlias" to "Elm Park", "dist" to "4"))
    }
}
