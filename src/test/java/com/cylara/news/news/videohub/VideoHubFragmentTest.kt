/*
 * Opens VideoHubFragment for a hand-built top-nav item and waits on its NewsFeedListAdapter. A
 * known feed path yields two large video cards, with an ad row between them and a hidden skeleton.
 * A path the stub server does not serve shows the retry panel, with an empty list and no skeleton.
 */
package com.cylara.news.news.videohub

import android.view.View
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.show
import com.cylara.news.news.startFeedHost
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.model.AdFeedItem
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class VideoHubFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    @Test
    fun videoHubShowsVideoCardsWithItsAds() {
        val activity = startFeedHost(contentApi)
        // The third argument is the feed path requested from the stub server, as the failing
        // test's path shows; the second is a URI.
        val fragment = VideoHubFragment.newInstance(TopNavItem("Videos", "cylaranews://tab/video?filter=video", "feeds/video-hub"))
        activity.show(fragment)

        val list = fragment.binding.recyclerVideoHub
        // currentList fills only after the load and mapping finish, so the test waits for it to be
        // non-empty.
        waitUntil { (list.adapter as NewsFeedListAdapter).currentList.isNotEmpty() }
        val items = (list.adapter as NewsFeedListAdapter).currentList

        val cards = items.filterIsInstance<Article>()
        assertEquals(listOf("Museum night tour preview", "Cafe owners on reopening"), cards.map { it.title })
        // getLayoutId is read from each card, and both cards use the large video card layout.
        assertEquals(listOf(R.layout.content_card_video_large, R.layout.content_card_video_large), cards.map { it.getLayoutId() })
        // The feed's ad slot became an ad row between the cards.
        assertEquals(1, items.indexOfFirst { it is AdFeedItem })
        // isShown is false when the skeleton or any of its ancestors is not visible.
        assertEquals(false, fragment.binding.skeleton.isShown)
    }

    @Test
    fun failedLoadShowsRetryInsteadOfTheSkeleton() {
        val activity = startFeedHost(contentApi)
        val fragment = VideoHubFragment.newInstance(TopNavItem("Videos", "cylaranews://tab/video?filter=video", "feeds/no-such-feed"))
        activity.show(fragment)

        waitUntil { fragment.binding.retry.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.skeleton.visibility)
        // No rows are added when the load fails.
        assertEquals(0, fragment.binding.recyclerVideoHub.adapter!!.itemCount)
    }
}
