/*
 * Runs NewsFeedPagingSource against the local content server, using the Latest feed's endpoint
 * from the config's first tab. The tests drive loads by hand with Refresh and Append params, so
 * the keys the source returns can be followed from one page to the next.
 */
package com.cylara.news.network

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.cylara.news.network.model.GalleryArticle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsFeedPagingSourceTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /**
     * Index 1 of the first tab's top-nav is Latest. lazy defers loading the config until the rule
     * has started the server.
     */
    private val latest by lazy { contentApi.loadConfig().getTabBarItems()!!.first().topNav!![1].endpoint!! }

    /**
     * This is lazy for the same reason: the API client exists only after the rule's before() has
     * run.
     */
    private val source by lazy {
        NewsFeedPagingSource(
            contentApi.apiClient.getNewsFeedApiClient(), contentApi.apiClient.getNewsApiClient(),
            NewsFeedCache.instance, null, null, latest
        )
    }

    private fun titles(page: LoadResult.Page<String, *>) = page.data.map { (it as GalleryArticle).title }

    @Test
    fun latestNewsLoadsPageOneThenPageTwo() = runBlocking {
        // Keys are URLs, and refresh starts at the endpoint; the load size of 30 is more than
        // either page holds.
        val first = source.load(LoadParams.Refresh(latest, 30, false)) as LoadResult.Page
        assertEquals(
            listOf("School year starts Monday", "Library extends opening hours", "Road works on Main Street"),
            titles(first)
        )
        val second = source.load(LoadParams.Append(first.nextKey!!, 30, false)) as LoadResult.Page
        assertEquals(listOf("Farmers market moves indoors", "Bridge vote draws a crowd"), titles(second))
        // A null next key marks the second page as the last.
        assertNull(second.nextKey)
    }

    @Test
    fun failedPageIsAnErrorResult() = runBlocking {
        // A path the server has no feed for must come back as LoadResult.Error instead of
        // throwing.
        val result = source.load(LoadParams.Refresh(contentApi.server.baseUrl() + "/feeds/gone", 30, false))
        assertTrue(result is LoadResult.Error)
    }
}
