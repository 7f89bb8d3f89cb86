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
        contentApi.loadConfig()
        val url = contentApi.server.baseUrl() + "/pages/terms"
        val activity = Robolectric.buildActivity(
            BrowserActivity::class.java, BrowserActivity.createIntent(contentApi.context, url)
        ).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.primaryNavigationFragment as BrowserFragment
        val webView = fragment.binding.webView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(shadowOf(webView).webViewClient is DeepLinkWebViewClient)

        val up = (0 until fragment.binding.toolbar.childCount).map { fragment.binding.toolbar.getChildAt(it) }
            .single { it is android.widget.ImageButton }
        up.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backStepsBackThroughThePageAndThenLeaves() {
        contentApi.loadConfig()
        val url = contentApi.server.baseUrl() + "/pages/terms"
        val activity = Robolectric.buildActivity(
            BrowserActivity::class.java, BrowserActivity.createIntent(contentApi.context, url)
        ).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val webView = (activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.primaryNavigationFragment as BrowserFragment).binding.webView
        // The page's history as the WebView keeps it once a link in the page was followed.
        shadowOf(webView).pushEntryToHistory(url)
        shadowOf(webView).pushEntryToHistory(contentApi.server.baseUrl() + "/pages/privacy")

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(url, webView.url)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
