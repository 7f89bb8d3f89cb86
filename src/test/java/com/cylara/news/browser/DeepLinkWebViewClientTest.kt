/*
 * Feeds DeepLinkWebViewClient taps built as WebResourceRequests, then checks its return value and
 * the activity it starts from a plain Robolectric activity. With launchNewActivityOnClick off,
 * app-scheme links tapped with a gesture return true and open DetailActivity or HomeActivity. Web
 * links and taps without a gesture return false and start nothing. With it on, a tapped web link
 * returns true and starts an ACTION_VIEW intent.
 */
package com.cylara.news.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.cylara.news.HomeActivity
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.ServerNbcNews
import com.cylara.news.network.ContentApiRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class DeepLinkWebViewClientTest {

    @get:Rule
    val contentApi = ContentApiRule()

    /**
     * Field initializers run in order: the activity is built and loadConfig runs in also before
     * webView and any client are made.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .also { contentApi.loadConfig() }
    private val webView = WebView(activity)

    /**
     * Every request is a main-frame, non-redirect GET with no headers, so only the URL and the
     * gesture flag vary from tap to tap.
     */
    private fun tap(client: DeepLinkWebViewClient, link: String, gesture: Boolean = true) =
        client.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = gesture
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    private fun client(launchNewActivityOnClick: Boolean) =
        DeepLinkWebViewClient(UrlHelper(activity, SharedPreferenceStorage(activity)), launchNewActivityOnClick = launchNewActivityOnClick)

    @Test
    fun appLinksInAPageOpenTheirScreensAndOtherLinksStayInThePage() {
        val client = client(launchNewActivityOnClick = false)

        // A content link returns true and starts DetailActivity with the link's last segment,
        // breaking-1, as contentId.
        assertTrue(tap(client, "cylaranews://content/breaking-1"))
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        assertEquals("breaking-1", detail.getStringExtra("contentId"))

        // A term link starts HomeActivity and passes the whole link as its data.
        assertTrue(tap(client, "cylaranews://term/local/politics"))
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("cylaranews://term/local/politics", home.dataString)

        // nextStartedActivity consumes each start as it is read, so null at the end shows that
        // neither false tap started anything.
        assertFalse(tap(client, "https://www.cylaranews.com/news/local"))
        assertFalse(tap(client, "cylaranews://content/breaking-1", gesture = false))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anArticleBodyOpensEveryTappedWebLinkInACustomTab() {
        // The same web link that stayed in the page above now returns true and is opened as an
        // ACTION_VIEW intent on that URL.
        assertTrue(tap(client(launchNewActivityOnClick = true), "https://www.cylaranews.com/news/local"))

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.cylaranews.com/news/local", opened.dataString)
    }
}
