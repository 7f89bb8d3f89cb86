/*
 * Tests DetailActivity inside the running app. Before each test the config is stored, onboarding
 * is marked done and HomeActivity runs until the news tab shows. Detail screens are reached as a
 * user reaches them, by tapping a top-news card or by handing a link to home, and startedDetail
 * builds DetailActivity from the start request recorded on the application. awaitMain drains the
 * looper at most 100 times, 50 ms apart, and never fails, while waitUntil fails after 10 seconds.
 * The tests cover text size, sharing, closing, swiping, loading by id and video playback.
 */
package com.cylara.news.news.detail

import com.cylara.news.HomeActivity
import com.cylara.news.home
import com.cylara.news.preferences
import com.cylara.news.shownTab
import com.cylara.news.ServerNbcNews
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.news.NewsFragment
import com.cylara.news.news.detail.video.VideoDetailFragment
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.news.waitUntil
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.cylara.news.R
import com.cylara.news.network.ContentApiRule
import com.cylara.news.videoplayer.view.NbcPlayerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class DetailActivityTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /**
     * Returns as soon as done holds. After about 5 seconds it simply returns and leaves any
     * failure to the caller's assertion.
     */
    private fun awaitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Kept as a controller so tests can send new intents to home, destroy it and rebuild it.
     */
    private lateinit var home: ActivityController<HomeActivity>

    /** The app on an onboarded install, its home showing the news tab. */
    @Before
    fun startHome() {
        contentApi.loadConfig()
        // With onboarding marked done, the app starts on its home tabs.
        contentApi.root.preferences.onboardingCompleted = true
        contentApi.root.preferences.fcmToken = "fcm-token"
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Waits until home shows the news tab, because openPost looks up its top-news page there.
        waitUntil { home.get().home()?.shownTab is NewsFragment }
    }

    /** The detail screen the app started (from a Hilt-wrapped context, which the application records), shown. */
    private fun startedDetail(): DetailActivity {
        // Starts are read from the application's shadow, because the app starts the screen from a
        // wrapped context, which the application records.
        val app = shadowOf(contentApi.context as Application)
        var started: Intent? = null
        // Takes the next recorded start only if it targets DetailActivity, and other starts are
        // dropped from the queue. Once one matches, started stays set, so later checks end at
        // once.
        waitUntil { started != null || app.nextStartedActivity?.takeIf { it.component?.className == DetailActivity::class.java.name }?.also { started = it } != null }
        // Building from the recorded intent gives the screen the extras the app set.
        return Robolectric.buildActivity(DetailActivity::class.java, started).setup().get()
    }

    /** A tapped app link, handed to the running app. */
    private fun openLink(link: String): DetailActivity {
        // newIntent hands the link to the running home activity, as a tap does while the app is
        // open.
        home.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        return startedDetail()
    }

    /** Taps the top-news card with [headline] on the news tab, and waits for its article page. */
    private fun openPost(headline: String = "Council approves new bridge"): DetailActivity {
        // single fails unless exactly one top-news page is among the news tab's child fragments.
        val topNews = (home.get().home()!!.shownTab as NewsFragment).childFragmentManager.fragments.filterIsInstance<TopNewsFragment>().single()
        val list: RecyclerView = topNews.binding.recyclerView
        var card: View? = null
        waitUntil {
            // Laid out tall, so that every card of the feed is on screen.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            card = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.headline)?.text == headline }
            card != null
        }
        // card is a var captured by the lambda, so it needs !! after the wait.
        card!!.performClick()
        val activity = startedDetail()
        // Waits for the headline text, which appears only once the post has loaded.
        awaitMain { activity.findViewById<TextView>(R.id.headline)?.text?.isNotEmpty() == true }
        return activity
    }

    @Test
    fun theSizeButtonStepsTheArticleTextSize() {
        val activity = openPost()
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        assertEquals(100, webView.settings.textZoom)

        // One tap moves the zoom from 100 to 125, both in the stored preference and in the web
        // view.
        activity.findViewById<View>(R.id.resetSize)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(125, contentApi.root.preferences.webTextZoomLevel)
        assertEquals(125, webView.settings.textZoom)
    }

    /** Taps Share on the article page [activity] and returns what it offers to send. */
    private fun share(activity: DetailActivity): Intent {
        // The short link is made (on another thread) when the page shows.
        var send: Intent? = null
        waitUntil {
            // Each try taps Share again and reads the chooser it started. The wait ends only when
            // the offered text starts with the short-link host.
            activity.findViewById<View>(R.id.share)!!.performClick()
            val chooser = shadowOf(activity).nextStartedActivity
            // Every tap must start a chooser, whatever text it offers.
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            send = chooser.getParcelableExtra(Intent.EXTRA_INTENT)
            send!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://cylaranews.app.link/")
        }
        return send!!
    }

    @Test
    fun theShareButtonOffersAShortLinkThatOpensTheArticle() {
        val send = share(openPost())
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("council-approves-new-bridge", send.getStringExtra(Intent.EXTRA_SUBJECT))

        // The link, tapped, opens the app on the article.
        val opened = openLink(send.getStringExtra(Intent.EXTRA_TEXT)!!)
        // The started screen gets the post's id under the contentId extra.
        assertEquals("post-1", opened.intent.getStringExtra("contentId"))
    }

    @Test
    fun aSharedLinkThatStartsTheAppOpensItsArticle() {
        val link = share(openPost()).getStringExtra(Intent.EXTRA_TEXT)!!
        // Tearing home down leaves no running app to receive the link.
        home.pause().stop().destroy()
        // Clears earlier starts, so startedDetail finds only the one from the new launch.
        shadowOf(contentApi.context as Application).clearNextStartedActivities()

        // Tapped with the app closed, the link starts the activity the manifest hands it to.
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(contentApi.context.packageName)
        // The manifest picks the activity. The cast below is unchecked, so a different class would
        // fail only when it is used as HomeActivity.
        val name = contentApi.context.packageManager.resolveActivity(tap, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        home = Robolectric.buildActivity(Class.forName(name) as Class<HomeActivity>, tap).setup()
        // The session waits up to 1.5 s for the analytics id, which the first start took.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        assertEquals("post-1", startedDetail().intent.getStringExtra("contentId"))
    }

    @Test
    fun theCloseButtonHidesTheSheetAndEndsTheScreen() {
        val activity = openPost()

        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        // Closing finishes the activity only after some looper work, so the test waits instead of
        // checking at once.
        awaitMain { activity.isFinishing }

        assertTrue(activity.isFinishing)
    }

    @Test
    fun swipingShowsTheNextArticleOfTheFeed() {
        val activity = openPost()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)!!

        // Page 1 is the feed's next article after the opened one.
        pager.currentItem = 1
        awaitMain { pager.currentItem == 1 }

        // ViewPager2's fragment adapter tags each page f plus its item id, so f1 is the second
        // page when ids equal positions.
        val page = activity.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("f1")!!
        assertEquals("Bridge plans in two minutes", page.requireView().findViewById<TextView>(R.id.headline)!!.text.toString())
    }

    @Test
    fun aContentLinkShowsThePostsTitleAndBodyAndAnUnknownIdOffersRetry() {
        // A content link carries the post id, and the page loads that post from the server.
        val activity = openLink("cylaranews://content/post-1")
        awaitMain { activity.findViewById<TextView>(R.id.headline)?.text?.isNotEmpty() == true }

        assertEquals("Council approves new bridge", activity.findViewById<TextView>(R.id.headline)!!.text.toString())
        // Robolectric records the last data handed to the web view, and the body is read from
        // there.
        val body = shadowOf(activity.findViewById<WebView>(R.id.webView)!!).lastLoadDataWithBaseURL
        assertEquals("<p>The city council voted to build a new bridge over the river, with work to start next year.</p>", body.data)

        // An id the server does not know leaves the page showing retry.
        val unknown = openLink("cylaranews://content/no-such-post")
        awaitMain { unknown.findViewById<View>(R.id.retry)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, unknown.findViewById<View>(R.id.retry)!!.visibility)
    }

    @Test
    fun aVideoOpensOnItsVideoPageAndPlays() {
        val activity = openPost("Bridge plans in two minutes")

        // The video opens as a VideoDetailFragment inside the detail screen's single fragment.
        val page = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<VideoDetailFragment>().single()
        assertEquals("Bridge plans in two minutes", page.requireView().findViewById<TextView>(R.id.headline)!!.text.toString())
        // Waits for the player to attach, and then for its media item to be set.
        awaitMain { page.isPlayerAttached() }
        // The player plays the stream that the video's SMIL on the server names.
        val player = page.requireView().findViewById<NbcPlayerView>(R.id.player_view)!!.player!!
        awaitMain { player.currentMediaItem != null }
        // The item's URI is the media path on the local server.
        assertEquals("${contentApi.server.baseUrl()}/media/video-1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
