/*
 * Extends the article detail ViewModel for video pages, holding the recommended videos list and
 * exposing the video ad flag from configuration.
 */
package com.cylara.news.news.detail.video

import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.deeplink.DeepLinkManager
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.news.detail.ArticleDetailViewModel
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.mapper.FeedItemMapper

/**
 * ViewModel for [VideoDetailFragment]
 */
class VideoDetailFragmentViewModel(
    repository: NewsRepository,
    private val configUtils: ConfigUtils,
    branchDelegate: DeepLinkManager,
    articleMapper: FeedItemMapper
) : ArticleDetailViewModel(repository, configUtils, branchDelegate, articleMapper) {

    var recommendedVideos = ArrayList<FeedItem>()

    /**
     * Nothing happens when the response, its data or its meta is null; a null title becomes an
     * empty string.
     */
    override fun onContentLoaded(response: ArticleDetailResponse?) {
        response?.data?.meta?.updateTitle(response.title ?: "")
    }

    /**
     * Read from ConfigUtils on every access, not cached.
     */
    val isVideoAdEnabled: Boolean
        get() = configUtils.isVideoAdEnabled()
}
