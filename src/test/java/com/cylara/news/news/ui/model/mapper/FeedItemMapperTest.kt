/*
 * Fetches the top-news feed from the stub server through NewsRepository and maps it with
 * FeedItemMapper. It checks the kinds of the rows, their order, the card layout picked for each
 * and the title given to the ad row. The expected five rows leave out the feed's item of unknown
 * kind.
 */
package com.cylara.news.news.ui.model.mapper

import com.cylara.news.R
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.data
import com.cylara.news.network.model.BaseFeedItem
import com.cylara.news.network.model.ItemList
import com.cylara.news.news.ui.model.AdItem
import com.cylara.news.news.ui.model.Article
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedItemMapperTest {
    @get:Rule
    val contentApi = ContentApiRule()

    @Test
    fun topNewsFeedBecomesCardsAndAnAdWithoutTheUnknownKind() = runBlocking {
        val configUtils = contentApi.loadConfig()
        val topNews = configUtils.getTabBarItems()!!.first().topNav!!.first()
        // data() unwraps the repository's result; the double-bang fails the test if the fetch
        // returned no data.
        val feed = NewsRepository(contentApi.apiClient, NewsFeedCache.instance, configUtils).getTopNews(topNews).data()!!

        @Suppress("UNCHECKED_CAST")
        val items = FeedItemMapper(contentApi.context).mapFeed(feed.data as ItemList<BaseFeedItem>, "Top News", "top-news")

        assertEquals(listOf(Article::class, Article::class, AdItem::class, Article::class, Article::class), items.map { it::class })
        val post = items[0] as Article
        assertEquals("Council approves new bridge", post.title)
        assertEquals(R.layout.content_card_large, post.layout)
        assertEquals(R.layout.content_card_small, (items[3] as Article).layout)
        // The ad row takes the title that was passed to mapFeed.
        assertEquals("Top News", (items[2] as AdItem).title)
    }
}
