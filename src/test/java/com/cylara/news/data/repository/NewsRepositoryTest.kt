/*
 * Drives NewsRepository against the rule's test server, using the config loaded from that server.
 * It checks how feed items are typed, how a single article downloads by id, and what goes into the
 * shared NewsFeedCache. The config and the repository are lazy, so both are built inside the test
 * body. Results come back as NetworkResult, which data() unwraps on success. The Error case
 * carries the server's own message.
 */
package com.cylara.news.data.repository

import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.data
import com.cylara.news.network.model.BreakingItem
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.GalleryArticle
import com.cylara.news.network.model.ItemWithAttributes
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.Video
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsRepositoryTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val configUtils by lazy { contentApi.loadConfig() }
    private val repository by lazy { NewsRepository(contentApi.apiClient, NewsFeedCache.instance, configUtils) }

    @Test
    fun topNewsItemsTakeTheClassOfTheirKind() = runBlocking {
        // The first top-nav entry of the first tab; its endpoint is both where the feed is fetched
        // from and the key it is cached under.
        val topNews = configUtils.getTabBarItems()!!.first().topNav!!.first()
        val feed = repository.getTopNews(topNews).data()!!
        val items = feed.data!!.items
        // Compares one class per item, in feed order; the null entry is an item that parsing left
        // as null, and it keeps its place in the list.
        assertEquals(
            listOf(BreakingItem::class, GalleryArticle::class, Video::class, ItemWithAttributes::class, Gallery::class, null, GalleryArticle::class),
            items.map { it?.let { item -> item::class } }
        )
        assertEquals(Kind.POST, items[1]!!.kind)
        // assertSame: the cache holds the very object that was returned, keyed by the top-nav
        // endpoint.
        assertSame(feed, NewsFeedCache.instance.lookup(topNews.endpoint!!))
    }

    @Test
    fun articleDownloadsById() = runBlocking {
        val response = repository.downloadContent(configUtils.contentApiUrl, "video-1", "lead").data()!!
        assertEquals("Bridge plans in two minutes", (response.data!!.items.single() as Video).title)
        assertEquals("video", response.data!!.meta!!.format)
    }

    @Test
    fun eachDownloadedArticleIsCachedUnderItsOwnEndpoint() = runBlocking {
        val video = repository.downloadContent(configUtils.contentApiUrl, "video-1").data()!!
        repository.downloadContent(configUtils.contentApiUrl, "post-1")
        // contentApiUrl is a format string, and an article is cached under that string filled with
        // its id, so the later post-1 download does not replace the video-1 entry.
        assertSame(video, NewsFeedCache.instance.lookup(configUtils.contentApiUrl.format("video-1")))
    }

    @Test
    fun unknownArticleGivesTheServersErrorMessage() = runBlocking {
        val response = repository.downloadContent(configUtils.contentApiUrl, "missing")
        // The exception's message is the text the server sent back for the missing id.
        assertEquals("Nothing at /content/missing", (response as NetworkResult.Error).exception.message)
    }
}
