/*
 * Hands the UI the schedule flow of a WatchScheduleDaemon and lets it ask that daemon for a new
 * schedule, whose results reach scheduleFlow collectors.
 */
package com.cylara.news.news.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.data.room.model.FastGuideItemModel
import com.cylara.news.data.util.WatchScheduleDaemon
import com.cylara.news.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LiveViewModel(private val fastLiveDaemon: WatchScheduleDaemon) : ViewModel() {
    val scheduleFlow: Flow<NetworkResult<List<FastGuideItemModel>>> =
        fastLiveDaemon.fastGuideFlow

    fun refreshSchedule() {
        // Launched in viewModelScope, so a refresh still running is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch {
            fastLiveDaemon.refreshSchedule()
        }
    }

}
