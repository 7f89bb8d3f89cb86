/*
 * Forwards a scoreboard request for the given URL to the news API client and returns its
 * NetworkResult unchanged, without any caching.
 */
package com.cylara.news.data.repository

import com.cylara.news.network.NetworkResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.ArticleDetailResponse

class ScoreBoardRepository(private val apiClient: ApiClient) {


    suspend fun getScoreBoard(url: String): NetworkResult<ArticleDetailResponse?> {
        return apiClient.getNewsApiClient().getScoreBoard(
            url
        )

    }
}
