/*
 * Checks that SharedPreferenceStorage writes through to the platform preferences, so a second
 * instance on the same context reads the values back, and that its defaults hold before any write.
 * Developer options persist only through DevPreferenceStorage, while the plain storage keeps its
 * defaults.
 */
package com.cylara.news.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPreferenceStorageTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun writtenPreferencesSurviveANewInstance() {
        val first: AppPreferences = SharedPreferenceStorage(context)
        assertFalse(first.onboardingCompleted)
        assertTrue(first.showFahrenheitValues)
        first.onboardingCompleted = true
        first.showFahrenheitValues = false

        val second: AppPreferences = SharedPreferenceStorage(context)
        assertTrue(second.onboardingCompleted)
        assertFalse(second.showFahrenheitValues)
        // This value is never written in the test, so 30 is the default.
        assertEquals(30, second.onGoingRefreshInterval)
    }

    @Test
    fun developerOptionsPersistOnlyInDevStorage() {
        SharedPreferenceStorage(context).checkForAppCenterUpdates = true
        // The write on the plain storage is not kept, so a new instance still reads false.
        assertFalse(SharedPreferenceStorage(context).checkForAppCenterUpdates)

        DevPreferenceStorage(context).apiSubDomain = "qa"
        assertEquals("qa", DevPreferenceStorage(context).apiSubDomain)
        // The dev value does not show up in the plain storage, whose sub-domain stays at its
        // default.
        assertEquals("www", SharedPreferenceStorage(context).apiSubDomain)
    }
}
