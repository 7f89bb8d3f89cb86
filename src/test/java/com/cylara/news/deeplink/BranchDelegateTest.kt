/*
 * Checks that BranchDelegate turns the link data Branch hands over into an in-app content link by
 * looking it up through the content API. The test starts an article request with a callback and
 * then calls onInitFinished directly with a JSON payload. It waits on a queue for whatever the
 * callback delivers.
 */
package com.cylara.news.deeplink

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.ui.model.ArticleAction
import io.branch.referral.Branch
import kotlinx.coroutines.channels.Channel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BranchDelegateTest {
    @get:Rule
    val contentApi = ContentApiRule()

    @Test
    fun anOpenedWebLinkResolvesToTheInAppLinkThroughTheContentApi() {
        val context = contentApi.context
        // A conflated channel that already holds one visitor id when the delegate is built.
        val visitorIds = Channel<String>(Channel.CONFLATED).apply { trySend("visitor-1") }
        val delegate = BranchDelegate(context, contentApi.apiClient, Branch.getAutoInstance(context), visitorIds)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A blocking queue, so the test thread can wait for a callback that may arrive on another
        // thread.
        val resolved = LinkedBlockingQueue<List<ArticleAction?>>()

        delegate.openArticle(activity) { resolved.put(listOf(it)) }
        // Runs what openArticle posted to the main looper before the link data arrives.
        shadowOf(Looper.getMainLooper()).idle()
        // Branch hands over the opened link's data as it does for a Branch link to a web page.
        delegate.onInitFinished(JSONObject()
            .put("\$canonical_url", "https://www.cylaranews.com/news/local/council-approves-new-bridge")
            .put("~referring_link", "https://cylaranews.app.link/bridge"), null)

        // The action pairs the referring link with the app-scheme content link. poll returns null
        // after ten seconds, which fails the comparison.
        assertEquals(listOf(ArticleAction("https://cylaranews.app.link/bridge", "cylaranews://content/post-1")),
            resolved.poll(10, TimeUnit.SECONDS))
    }
}
