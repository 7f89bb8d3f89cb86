package com.cylara.news.news.detail

import com.cylara.news.DaggerAppComponent
import com.cylara.news.preferences
import com.cylara.news.ServerNbcNews
import android.content.Intent
import com.cylara.news.network.data
import com.cylara.news.network.model.Kind
import com.cylara.news.news.detail.video.VideoDetailFragment
import com.cylara.news.news.ui.model.Article
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.cylara.news.R
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import com.cylara.news.videoplayer.view.NbcPlayerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class DetailActivityTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private fun awaitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** The articles of the top-news feed on the server, as the feed screen maps them. */
    private fun topNewsArticles(): List<Article> {
        val configUtils = contentApi.loadConfig()
        val feed = runBlocking { NewsRepository(contentApi.apiClient, NewsFeedCache.instance, configUtils).getTopNews(
            configUtils.getTabBarItems()!!.first().topNav!!.first()).data()!! }
        return FeedItemMapper(contentApi.context).mapFeed(feed.data, "Top News", "top-news").filterIsInstance<Article>()
    }

    /** Opens the feed's post on the detail screen, its detail fragment injected. */
    private fun openPost(): DetailActivity {
        val post = topNewsArticles().first { it.kind == Kind.POST.name }
        val intent = Intent(contentApi.context, DetailActivity::class.java).putExtra("article", post).putExtra("isDeepLink", true)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.headline)?.text?.isNotEmpty() == true }
        val fragment = activity.supportFragmentManager.findFragmentByTag(DetailFragment::class.java.name) as DetailFragment
        val activityComponent = activity.generatedComponent() as DaggerAppComponent.ActivityCImpl
        DaggerAppComponent.FragmentCImpl(activityComponent.appComponent, activityComponent.activityRetainedComponent,
            activityComponent, fragment).injectMembers(fragment)
        return activity
    }

    @Test
    fun theSizeButtonStepsTheArticleTextSize() {
        contentApi.loadConfig()
        val activity = openPost()
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        assertEquals(100, webView.settings.textZoom)

        activity.findViewById<View>(R.id.resetSize)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(125, contentApi.root.preferences.webTextZoomLevel)
        assertEquals(125, webView.settings.textZoom)
    }

    @Test
    fun theShareButtonOffersTheArticleLinkToOtherApps() {
        val activity = openPost()

        activity.findViewById<View>(R.id.share)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://www.cylaranews.com/news/local/council-approves-new-bridge", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("council-approves-new-bridge", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun theCloseButtonHidesTheSheetAndEndsTheScreen() {
        val activity = openPost()

        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        awaitMain { activity.isFinishing }

        assertTrue(activity.isFinishing)
    }

    @Test
    fun aContentLinkOpensTheArticleItNames() {
        contentApi.loadConfig()
        val intent = Intent(contentApi.context, DetailActivity::class.java)
            .putExtra("contentId", "breaking-1").putExtra("isDeepLink", true)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.headline)?.text?.isNotEmpty() == true }

        assertEquals("Storm warning for the river valley", activity.findViewById<TextView>(R.id.headline)!!.text.toString())
        val body = shadowOf(activity.findViewById<WebView>(R.id.webView)!!).lastLoadDataWithBaseURL
        assertEquals("<p>Heavy rain is expected along the river from tonight.</p>", body.data)
    }

    @Test
    fun aVideoOpensOnItsVideoPageAndPlays() {
        contentApi.loadConfig()
        val video = topNewsArticles().first { it.kind == Kind.VIDEO.name }
        val intent = Intent(contentApi.context, DetailActivity::class.java).putExtra("article", video).putExtra("isDeepLink", true)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.headline)?.text?.isNotEmpty() == true }

        assertEquals("Bridge plans in two minutes", activity.findViewById<TextView>(R.id.headline)!!.text.toString())
        val page = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(page is VideoDetailFragment)
        awaitMain { (page as VideoDetailFragment).isPlayerAttached() }
        // The player plays the stream that the video's SMIL on the server names.
        val player = page.requireView().findViewById<NbcPlayerView>(R.id.player_view)!!.player!!
        awaitMain { player.currentMediaItem != null }
        assertEquals("${contentApi.server.baseUrl()}/media/video-1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
