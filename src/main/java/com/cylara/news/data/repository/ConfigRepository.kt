/*
 * Forwards config and watch-data requests to the news API client from ApiClient and returns its
 * NetworkResult without caching or changing it.
 */
package com.cylara.news.data.repository

import com.cylara.news.network.NetworkResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.config.ConfigResponse

class ConfigRepository(private val apiClient: ApiClient) {


    suspend fun getConfig(): NetworkResult<ConfigResponse?> =
        apiClient.getNewsApiClient().getConfig()

    suspend fun getWatchData(liveUri: String) =
        apiClient.getNewsApiClient().getWatchData(liveUri)
}
