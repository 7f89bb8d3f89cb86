/*
 * Opens BrowserActivity with the intent its createIntent builds for a page on the content API
 * server, then checks the BrowserFragment in its navigation host. The WebView loaded the URL with
 * a DeepLinkWebViewClient, the toolbar's up button finishes the activity, and back walks the
 * WebView's history first. openBrowser loads the config, builds and sets up the activity, and
 * idles the main looper so the navigation fragment is in place before it is looked up.
 */
package com.cylara.news.browser

import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.network.ContentApiRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class BrowserActivityTest {
    @get:Rule
    val contentApi = ContentApiRule()

    @Test
    fun createIntentOpensThePageThroughTheDeepLinkClientAndTheToolbarLeaves() {
        val url = contentApi.server.baseUrl() + "/pages/terms"
        val (activity, fragment) = openBrowser(url)
        val webView = fragment.binding.webView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(shadowOf(webView).webViewClient is DeepLinkWebViewClient)

        // The up button is found as the toolbar's only ImageButton child; single throws if there
        // is none or there are several.
        val up = (0 until fragment.binding.toolbar.childCount).map { fragment.binding.toolbar.getChildAt(it) }
            .single { it is android.widget.ImageButton }
        up.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backStepsBackThroughThePageAndThenLeaves() {
        val url = contentApi.server.baseUrl() + "/pages/terms"
        val (activity, fragment) = openBrowser(url)
        val webView = fragment.binding.webView
        // The page's history as the WebView keeps it once a link in the page was followed.
        shadowOf(webView).pushEntryToHistory(url)
        shadowOf(webView).pushEntryToHistory(contentApi.server.baseUrl() + "/pages/privacy")

        // With two history entries, the first back returns to url and keeps the activity open;
        // with no earlier entry left, the second back finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(url, webView.url)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** Opens the browser on [url] as its callers do, through BrowserActivity.createIntent. */
    private fun openBrowser(url: String): Pair<BrowserActivity, BrowserFragment> {
        contentApi.loadConfig()
        val activity = Robolectric.buildActivity(
            BrowserActivity::class.java, BrowserActivity.createIntent(contentApi.context, url)
        ).setup().get()
        // Idling runs the pending fragment transactions, so findFragmentById and
        // primaryNavigationFragment are set when read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.primaryNavigationFragment as BrowserFragment
    }
}
