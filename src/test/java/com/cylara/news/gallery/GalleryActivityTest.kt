package com.cylara.news.gallery

import com.cylara.news.ServerNbcNews
import android.os.Looper
import android.view.View
import com.cylara.news.R
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.data
import com.cylara.news.network.model.BaseModel2
import com.cylara.news.network.model.ItemList
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class GalleryActivityTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val context get() = contentApi.context
    /**
     * Opens the gallery card of the top-news feed as a tap on it does, with what the app's start
     * and DI root hand the screen (Fresco, trackers, the view model), and waits for the slides.
     */
    private fun openFeedGallery(): GalleryFragment {
        val configUtils = contentApi.loadConfig()
        val repository = NewsRepository(contentApi.apiClient, NewsFeedCache.instance, configUtils)
        val topNews = configUtils.getTabBarItems()!!.first().topNav!!.first()
        val feed = runBlocking { repository.getTopNews(topNews).data()!! }
        @Suppress("UNCHECKED_CAST")
        val cards = FeedItemMapper(context).mapFeed(feed.data as ItemList<BaseModel2>, "Top News", "top-news")
        val galleryCard = cards.filterIsInstance<Article>().single { it.galleryId != null }

        contentApi.loadConfig()
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, GalleryActivity.createIntent(context, galleryCard))
            .setup().get()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.gallery_fragment) as GalleryFragment
        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.binding.viewPager.adapter == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun aGalleryCardOpensItsSlidesLoadedById() {
        val binding = openFeedGallery().binding

        assertEquals(3, binding.viewPager.adapter!!.itemCount)
        assertEquals("Harvest festival photos", binding.toolbar.title)
        assertEquals("1 of 3", binding.paginationInfo.text.toString())
        assertEquals(View.VISIBLE, binding.indicator.visibility)
        assertEquals(View.VISIBLE, binding.imgShare.visibility)
    }

    @Test
    fun swipesAreReportedByDirectionButNotTheFirstPage() {
        val binding = openFeedGallery().binding
        fun swipes() = ShadowLog.getLogsForTag("AdobeSdk").map { it.msg }.filter { it.startsWith("trackAction swipe") }
        assertEquals(emptyList<String>(), swipes())

        binding.viewPager.setCurrentItem(2, false)
        binding.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("trackAction swipe left", "trackAction swipe right"), swipes().map { it.substringBefore(" {") })
        assertEquals("2 of 3", binding.paginationInfo.text.toString())
    }
}
