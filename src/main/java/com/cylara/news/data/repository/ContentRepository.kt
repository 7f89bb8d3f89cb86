/*
 * Passes schedule and watch-data URLs straight to the content API that apiClient returns on each
 * call, and hands back its NetworkResult unchanged, so callers deal with success and failure
 * themselves.
 */
package com.cylara.news.data.repository

import com.cylara.news.network.NetworkResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.ScheduleResponse
import com.cylara.news.network.model.config.WatchDataResponse

class ContentRepository(private val apiClient: ApiClient) {

    suspend fun fetchFastSchedule(scheduleUrl: String): NetworkResult<ScheduleResponse> =
        apiClient.contentApi().getFastSchedule(scheduleUrl)

    suspend fun fetchWatchData(watchDataUrl: String): NetworkResult<WatchDataResponse> =
        apiClient.contentApi().getWatchData(watchDataUrl)
}
