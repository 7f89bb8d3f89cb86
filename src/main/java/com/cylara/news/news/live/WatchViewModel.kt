/*
 * Loads the watch page from the configured endpoint and posts its items, or an error, to
 * watchLiveData. getWatchPage returns without posting anything when no watch config is present.
 * Initial is posted first, before the fetch, so observers can show a loading state.
 */
package com.cylara.news.news.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.ContentRepository
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.BaseFeedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WatchViewModel(
    private val repository: ContentRepository,
    private val configUtils: ConfigUtils
) : ViewModel() {

    val watchLiveData = MutableLiveData<NetworkResult<ArrayList<BaseFeedItem>>>()

    /**
     * Read afresh from configUtils on every access rather than stored.
     */
    val refreshInterval: Long get() = configUtils.getWatchRefreshInterval()

    var lastUpdateTime: Long = 0

    fun getWatchPage() {
        val watchConfig = configUtils.getWatchConfig() ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            watchLiveData.postValue(NetworkResult.Initial)
            val allShows = repository.fetchWatchData(watchConfig.endpoint.toString())
            when(allShows){
                is NetworkResult.Success -> {
                    // A page without a data body is posted as a failed load.
                    val data = allShows.data.data?.items
                    watchLiveData.postValue(data?.let { NetworkResult.Success(it) } ?: NetworkResult.Error(Exception("Watch page without data")))
                }
                else -> watchLiveData.postValue(allShows as NetworkResult.Error)
            }
        }
    }
}
