/*
 * Fetches news content from the news API client and writes each response that has data into the
 * shared TimedLruCache, keyed by the endpoint string used for the request. Article, top-news and
 * top-video responses first get their top-level format copied into the nested meta. The widget
 * feed and in-app messages are cached without that step. The paged feed is a Paging Pager whose
 * sources get the same cache and optional LiveData holders for header and score data.
 */
package com.cylara.news.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.cylara.news.config.ConfigUtils
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.NewsFeedPagingSource
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.api.cache.TimedLruCache
import com.cylara.news.network.data
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.network.model.BaseModel
import com.cylara.news.network.model.Game
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Pagination
import com.cylara.news.network.model.config.TopNavItem

class NewsRepository(
    private val apiClient: ApiClient,
    private val inMemoryCache: TimedLruCache<String, ArticleDetailResponse>,
    private val configUtils: ConfigUtils
) {

    private val cacheAdapter = object : TimedLruCache<String, ArticleDetailResponse>() {
        override fun store(
            key: String,
            value: ArticleDetailResponse
        ) {
            TODO("Just use put")
        }
    }

    /**
     * endpoint is a format template filled with contentId; for example, "article/%s" with "42"
     * gives "article/42". That string is both the request path and the cache key.
     */
    suspend fun downloadContent(endpoint: String, contentId: String, state: String? = null): NetworkResult<ArticleDetailResponse?> {
        val endpointFormatted = endpoint.format(contentId)

        val response = apiClient.getNewsApiClient().downloadContent(endpointFormatted, state)
        // copy the response format into the meta of its item list
        response.data()?.data?.meta?.format = response.data()?.format ?: ""

        // Only responses carrying data are saved; a failed result goes back to the caller without
        // this method touching the cache.
        response.data()?.also { inMemoryCache.save(endpointFormatted, it) }
        return response
    }

    /**
     * The path comes from the nav item; a null endpoint is requested as "" and cached under "".
     */
    suspend fun getTopNews(topNavItem: TopNavItem): NetworkResult<ArticleDetailResponse?> {
        val response = apiClient.getNewsApiClient()
            .getTopNews(topNavItem.endpoint.orEmpty())
        // A response without a format sets meta's format to an empty string instead of leaving its
        // earlier value.
        response.data()?.data?.meta?.format = response.data()?.format ?: ""

        response.data()?.also { inMemoryCache.save(topNavItem.endpoint ?: "", it) }
        return response
    }

    /**
     * Same flow as getTopNews, but the caller passes the endpoint directly.
     */
    suspend fun getTopVideo(endpoint: String): NetworkResult<ArticleDetailResponse?> {
        val response = apiClient.getNewsApiClient()
            .getTopVideos(endpoint)
        response.data()?.data?.meta?.format = response.data()?.format ?: ""

        response.data()?.also { inMemoryCache.save(endpoint, it) }
        return response
    }

    /**
     * Unlike the methods above, meta is left as returned; the response is only cached.
     */
    suspend fun getNewsWidgetFeed(endpoint: String): NetworkResult<ArticleDetailResponse?>{
        val response = apiClient.getNewsApiClient().getNewsWidgetFeed(endpoint)

        response.data()?.also { inMemoryCache.save(endpoint, it) }
        return response
    }

    suspend fun getInAppMessages(endpoint: String): NetworkResult<ArticleDetailResponse?>{
        val response = apiClient.getNewsApiClient().getInAppMessages(endpoint)

        response.data()?.also { inMemoryCache.save(endpoint, it) }
        return response
    }

    /**
     * Each call builds a new Pager. Paging calls the factory again after every invalidation, so
     * each new NewsFeedPagingSource shares the same cache and LiveData holders. Page keys are
     * strings, and the first key is the endpoint itself.
     */
    fun getPagedNewsFeed(
        endpoint: String,
        headerLiveData: MutableLiveData<Pair<Meta?, Pagination?>>? = null,
        scoresLiveData: MutableLiveData<ArrayList<Game>>? = null
    ): Pager<String, BaseModel> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 10,
                enablePlaceholders = false
            ),
            initialKey = endpoint,
            pagingSourceFactory = {
                NewsFeedPagingSource(
                    apiClient.getNewsFeedApiClient(),
                    apiClient.getNewsApiClient(),
                    inMemoryCache,
                    headerLiveData,
                    scoresLiveData,
                    endpoint
                )
            }
        )
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
