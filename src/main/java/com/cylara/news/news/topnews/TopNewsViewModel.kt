package com.cylara.news.news.topnews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The top-news feed of a news or video tab, shared by the activity's screens: the feed's cards,
 * the breaking banners it carries, and when it was last loaded.
 */
class TopNewsViewModel(
    private val repository: NewsRepository,
    private val configUtils: ConfigUtils,
    private val feedItemMapper: FeedItemMapper
) : ViewModel() {

    private val feed = MutableLiveData<NetworkResult<List<FeedItem>>>(NetworkResult.Initial)
    private val breakingItems = MutableLiveData<NetworkResult<List<FeedItem>>>(NetworkResult.Initial)

    /** The feed's cards as FeedItemMapper maps them. */
    val feedItems: LiveData<NetworkResult<List<FeedItem>>> = feed

    /** The breaking banners of the last loaded feed (its breaking items, videos and live events). */
    val breakingNews: LiveData<NetworkResult<List<FeedItem>>> = breakingItems

    var meta: Meta? = null
        private set
    var lastRefreshTime = 0L
        private set
    var lastPauseTime = 0L
    var firstLoadDone = false
    var warDialogShown = false

    /** How long a loaded feed stays fresh: the config's home cache time. */
    val refreshInterval: Long
        get() = TimeUnit.SECONDS.toMillis(configUtils.getHomeConfig()?.cache?.home ?: 0L)

    /** Loads the nav item's feed; a loaded feed is kept unless [forceRefresh]. */
    fun loadFeed(topNavItem: TopNavItem, forceRefresh: Boolean) {
        if (!forceRefresh && feed.value is NetworkResult.Success) return
        lastRefreshTime = System.currentTimeMillis()
        viewModelScope.launch {
            when (val result = repository.getTopNews(topNavItem)) {
                is NetworkResult.Success -> {
                    val data = result.data.data
                    meta = data?.meta
                    feed.value = NetworkResult.Success(
                        feedItemMapper.mapFeed(data, topNavItem.title, topNavItem.endpoint.orEmpty())
                    )
                    breakingItems.value = NetworkResult.Success(feedItemMapper.mapFeedData(data))
                }
                is NetworkResult.Error -> {
                    feed.value = result
                    breakingItems.value = result
                }
                NetworkResult.Initial -> Unit
            }
        }
    }

    private var polling: Job? = null

    /**
     * Reloads the first feed of the config's tabs after [initialDelay], then once per
     * [refreshInterval] (once only when the config sets none), so the home shell can badge a
     * breaking broadcast. A running poll is replaced.
     */
    fun startPolling(initialDelay: Long) {
        polling?.cancel()
        val item = configUtils.getTabBarItems()?.firstNotNullOfOrNull { tab ->
            tab.topNav?.firstOrNull { it.endpoint != null }
        } ?: return
        polling = viewModelScope.launch {
            delay(initialDelay)
            do {
                loadFeed(item, forceRefresh = true)
                delay(refreshInterval)
            } while (refreshInterval > 0)
        }
    }

    fun stopPolling() {
        polling?.cancel()
        polling = null
    }
}
