/*
 * Drives the debug settings screen through the real navigation path and checks that its edits are
 * stored and used for building hosts. The test loads the config from the rule's local server and
 * reaches the screen with two navigate calls, each followed by settle. It then edits the bound
 * views and reads the values back through a new DevPreferenceStorage and a UrlHelper built on it.
 * The assertions pass only if the fragment writes on each change, with no save step.
 */
package com.cylara.news.settings

import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.core.DevPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.discover.SearchSheetHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class DebugPreferenceFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    @Test
    fun theDeveloperSettingsAreStoredAndTheApiSubdomainIsWhatHostsAreBuiltFrom() {
        contentApi.loadConfig()
        val host = Robolectric.buildActivity(SearchSheetHost::class.java).setup().get()
        host.settle()
        host.searchNav.navigate(R.id.search_to_setting)
        host.settle()
        host.searchNav.navigate(R.id.debugSettings)
        // Navigation commits asynchronously, so this waits until the shown fragment is the debug
        // screen and its view exists. Casting before that would fail.
        host.settle { (host.shown as? DebugPreferenceFragment)?.view != null }
        val binding = (host.shown as DebugPreferenceFragment).binding
        assertEquals(contentApi.server.hostName(), binding.apiSubDomain.text.toString())

        binding.apiSubDomain.setText("staging.example")
        binding.showTestAds.isChecked = true
        binding.useAdobeDevConfig.isChecked = true

        // This instance is built after the edits, so it sees only what the fragment stored.
        val stored = DevPreferenceStorage(contentApi.context)
        assertTrue(stored.showTestAds && stored.useAdobeDevConfig)
        assertEquals(
            contentApi.context.getString(R.string.api_host, "staging.example"),
            UrlHelper(contentApi.context, stored).host
        )
    }
}
