package com.cylara.news.news.latest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.model.BaseFeedItem
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Pagination
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The latest news and latest videos feeds of the activity, paged: each feed's page state (meta and
 * pagination of its first page), whether its page view was tracked, and when it was last left.
 * A feed is paged again from its first page once it is older than the config's latest cache time.
 */
class LatestViewModel(
    private val repository: NewsRepository,
    private val configUtils: ConfigUtils,
    private val feedItemMapper: FeedItemMapper
) : ViewModel() {

    private val news = Feed("latest news")
    private val videos = Feed("latest videos")

    fun newsFeed(uri: String): Flow<PagingData<FeedItem>> = news.flow(uri)
    fun videoFeed(uri: String): Flow<PagingData<FeedItem>> = videos.flow(uri)

    fun newsPageState(): LiveData<Pair<Meta?, Pagination?>> = news.pageState
    fun videoPageState(): LiveData<Pair<Meta?, Pagination?>> = videos.pageState

    fun isNewsFetched() = news.fetched
    fun setNewsFetched(fetched: Boolean) { news.fetched = fetched }
    fun isVideosFetched() = videos.fetched
    fun setVideosFetched(fetched: Boolean) { videos.fetched = fetched }

    fun newsLastFetch() = news.lastFetch
    fun setNewsLastFetch(time: Long) { news.lastFetch = time }
    fun videosLastFetch() = videos.lastFetch
    fun setVideosLastFetch(time: Long) { videos.lastFetch = time }

    fun refreshIntervalMs(): Long = TimeUnit.SECONDS.toMillis(configUtils.getHomeConfig()?.cache?.latest ?: 0L)

    private inner class Feed(val type: String) {
        val pageState = MutableLiveData<Pair<Meta?, Pagination?>>()
        var fetched = false
        var lastFetch = 0L
        private var uri: String? = null
        private var pages: Flow<PagingData<FeedItem>>? = null

        /** The feed's pages; a new pager when the feed is new, another [uri]'s or stale. */
        fun flow(uri: String): Flow<PagingData<FeedItem>> {
            val stale = System.currentTimeMillis() - lastFetch >= refreshIntervalMs()
            pages?.takeIf { this.uri == uri && !stale }?.let { return it }
            this.uri = uri
            return repository.getPagedNewsFeed(uri, pageState).flow
                .map { page ->
                    page.flatMap { item ->
                        val meta = pageState.value?.first
                        (item as? BaseFeedItem)?.let { feedItemMapper.mapFeedItem(it, meta?.name.orEmpty(), meta, type) }.orEmpty()
                    }
                }
                .cachedIn(viewModelScope)
                .also { pages = it }
        }
    }
}
