package com.cylara.news.news.videohub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * The video hub's feed (the video cards of its nav item's endpoint), its page meta, the ad
 * requests of its cards, and when the hub was last left.
 */
class VideoHubViewModel(
    private val repository: NewsRepository,
    private val configUtils: ConfigUtils,
    private val feedItemMapper: FeedItemMapper
) : ViewModel() {

    private val feedResult = MutableLiveData<NetworkResult<List<FeedItem>>>(NetworkResult.Initial)

    val feed: LiveData<NetworkResult<List<FeedItem>>> = feedResult

    val adDownloader = GoogleAdDownloader()

    var pageInfo: Meta? = null
        private set

    var isPageTracked = false
        private set

    /** When the hub was last left (0 before): a resume reloads once [refreshInterval] has passed. */
    var lastRefreshTime = 0L
        private set

    /** The config's video hub cache time, in ms. */
    val refreshInterval: Long
        get() = TimeUnit.SECONDS.toMillis(configUtils.getHomeConfig()?.cache?.videoHub ?: 0L)

    fun markPageTracked(tracked: Boolean) {
        isPageTracked = tracked
    }

    fun updatePauseTime(time: Long) {
        lastRefreshTime = time
    }

    /** True when [result] has nothing to show: a failed load or an empty feed. */
    fun shouldRefresh(result: NetworkResult<List<FeedItem>>?): Boolean =
        result is NetworkResult.Error || (result is NetworkResult.Success && result.data.isEmpty())

    /** Loads the feed of [navItem]'s endpoint; a new load starts from the skeleton (Initial). */
    fun loadFeed(navItem: TopNavItem?) {
        val endpoint = navItem?.endpoint ?: return
        feedResult.value = NetworkResult.Initial
        viewModelScope.launch {
            when (val result = repository.getTopVideo(endpoint)) {
                is NetworkResult.Success -> {
                    val data = result.data?.data
                    pageInfo = data?.meta
                    feedResult.value = NetworkResult.Success(
                        feedItemMapper.mapFeed(data, navItem.title, "videos")
                    )
                }
                is NetworkResult.Error -> feedResult.value = result
                NetworkResult.Initial -> Unit
            }
        }
    }

    override fun onCleared() {
        adDownloader.cancelAll()
    }
}
