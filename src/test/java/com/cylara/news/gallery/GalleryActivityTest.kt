/*
 * Checks the gallery screen against the local content server that ContentApiRule starts.
 * openFeedGallery loads the config, fetches the top-news feed through NewsRepository and maps it
 * to cards. It then launches GalleryActivity with the one card that carries a gallery id and runs
 * the main looper until the pager has an adapter. Swipe tracking is read back from the log lines
 * tagged AdobeSdk. The image test goes through the real feed screen instead, tapping the card and
 * building the activity that the tap asked for.
 */
package com.cylara.news.gallery

import com.cylara.news.ServerNbcNews
import android.widget.TextView
import com.cylara.frescoZoom.ZoomableDraweeView
import com.cylara.news.configUtils
import com.cylara.news.news.show
import com.cylara.news.news.startFeedHost
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.news.waitUntil
import android.os.Looper
import android.view.View
import com.cylara.news.R
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.data
import com.cylara.news.network.model.BaseFeedItem
import com.cylara.news.network.model.ItemList
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The app's ServerNbcNews runs as the application, so ContentApiRule takes that application's
 * server and DI root instead of starting its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class GalleryActivityTest {
    /**
     * The annotation targets the getter because JUnit needs a public member; the rule starts
     * before each test and stops after it.
     */
    @get:Rule
    val contentApi = ContentApiRule()

    private val context get() = contentApi.context
    /**
     * Opens the gallery card of the top-news feed as a tap on it does, with what the app's start
     * and DI root hand the screen (Fresco, trackers, the view model), and waits for the slides.
     */
    private fun openFeedGallery(): GalleryFragment {
        // The config must be stored before the tab bar can be read; it also names the feed that is
        // requested.
        val configUtils = contentApi.loadConfig()
        val repository = NewsRepository(contentApi.apiClient, NewsFeedCache.instance, configUtils)
        // The first tab's first top-nav entry is the top-news feed; each !! fails the test if the
        // config lacks tabs or entries.
        val topNews = configUtils.getTabBarItems()!!.first().topNav!!.first()
        // runBlocking waits for the suspend fetch, and the !! fails the test when data() gives
        // null.
        val feed = runBlocking { repository.getTopNews(topNews).data()!! }
        @Suppress("UNCHECKED_CAST")
        val cards = FeedItemMapper(context).mapFeed(feed.data as ItemList<BaseFeedItem>, "Top News", "top-news")
        // single fails unless exactly one article card has a gallery id, so the served feed must
        // hold exactly one gallery.
        val galleryCard = cards.filterIsInstance<Article>().single { it.galleryId != null }

        contentApi.loadConfig()
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // when it returns.
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, GalleryActivity.createIntent(context, galleryCard))
            .setup().get()

        // A missing fragment, or one of another type, fails here with a cast error.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.gallery_fragment) as GalleryFragment
        // Slides come from the server on other threads, so the looper is drained for up to 10
        // seconds until the pager gets an adapter. A timeout does not fail here; the tests fail on
        // their own assertions.
        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.binding.viewPager.adapter == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more drain runs whatever was posted after the adapter was set.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun aGalleryCardOpensItsSlidesLoadedById() {
        val binding = openFeedGallery().binding

        // Three slides are served for this gallery, which gives the 1 of 3 counter on the first
        // page.
        assertEquals(3, binding.viewPager.adapter!!.itemCount)
        assertEquals("Harvest festival photos", binding.toolbar.title)
        assertEquals("1 of 3", binding.paginationInfo.text.toString())
        assertEquals(View.VISIBLE, binding.indicator.visibility)
        assertEquals(View.VISIBLE, binding.imgShare.visibility)
    }

    @Test
    fun swipesAreReportedByDirectionButNotTheFirstPage() {
        val binding = openFeedGallery().binding
        // Reads the AdobeSdk log again on each call and keeps only the swipe actions.
        fun swipes() = ShadowLog.getLogsForTag("AdobeSdk").map { it.msg }.filter { it.startsWith("trackAction swipe") }
        // Showing the first page must not log a swipe.
        assertEquals(emptyList<String>(), swipes())

        // Without animation, moving forward to page 2 logs a left swipe, and moving back to page 1
        // logs a right swipe.
        binding.viewPager.setCurrentItem(2, false)
        binding.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()

        // substringBefore drops whatever follows the action name after a space and brace.
        assertEquals(listOf("trackAction swipe left", "trackAction swipe right"), swipes().map { it.substringBefore(" {") })
        // Page index 1 shows as the second of three.
        assertEquals("2 of 3", binding.paginationInfo.text.toString())
    }

    @Test
    fun aSlideOpenedFromItsCardHoldsItsDecodedImage() {
        // Windows count as visible, as on a device (Robolectric's default marks them gone, and a
        // drawee in a gone window asks for no image).
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // finally clears the property, so later tests get Robolectric's default again.
        try { openASlideFromItsCard() } finally { System.clearProperty("robolectric.areWindowsMarkedVisible") }
    }

    private fun openASlideFromItsCard() {
        // startFeedHost loads the config and starts the host activity whose screens the app's DI
        // root injects.
        val host = startFeedHost(contentApi)
        val topNews = TopNewsFragment.newInstance(contentApi.root.configUtils.getTabBarItems()!!.first().topNav!!.first())
        host.show(topNews)
        val list = topNews.binding.recyclerView
        // Lays the list out 20000 pixels tall so every card is bound. Measuring on each call picks
        // up items that have arrived since the last call.
        fun galleryCard(): View? {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.headline)?.text == "Harvest festival photos" }
        }
        // waitUntil drains the looper until the card exists and fails the test after 10 seconds.
        waitUntil { galleryCard() != null }
        galleryCard()!!.performClick()

        // The tap only records a start request with Robolectric, so the gallery activity is built
        // from that recorded intent.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        fun slideImage() = gallery.findViewById<ZoomableDraweeView>(R.id.galleryDetailImage)
        // The slide's image shows once the window has drawn (frames need the clock to move).
        val deadline = System.currentTimeMillis() + 10_000
        while (slideImage()?.hierarchy?.hasImage() != true && System.currentTimeMillis() < deadline) {
            // Each pass moves the clock by one 16 ms frame and sleeps 10 ms of real time for work
            // on other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        // Fails if the drawee still holds no image after 10 seconds.
        assertTrue(slideImage()!!.hierarchy.hasImage())
    }
}
