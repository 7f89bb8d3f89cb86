/*
 * Loads an article's detail content through the repository and publishes it as LiveData, alongside
 * simple reads of stored text zoom and config flags. A caller invokes downloadContent with an id
 * and observes content, which receives NetworkResult.Initial and then the repository's result.
 */
package com.cylara.news.news.detail.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import kotlinx.coroutines.launch

class ArticleDetailViewModel(
    val urlHelper: UrlHelper,
    val preferenceStorage: AppPreferences,
    private val repository: NewsRepository,
    private val configUtils: ConfigUtils,
    val articleMapper: FeedItemMapper,
) : ViewModel() {

    private val mutableContent: MutableLiveData<NetworkResult<ArticleDetailResponse?>> =
        MutableLiveData()
    val content: LiveData<NetworkResult<ArticleDetailResponse?>> = mutableContent


    var loaded = false

    fun downloadContent(networkObjectId: String) {
        viewModelScope.launch {
            // Initial is posted first so observers can reset to a loading state. Both updates use
            // postValue, so an observer may see only the second if the repository returns before
            // the first is dispatched.
            mutableContent.postValue(NetworkResult.Initial)
            mutableContent.postValue(
                repository.downloadContent(configUtils.contentApiUrl, networkObjectId, "lead")
            )
        }
    }

    fun getTextSizePreference(): Int = preferenceStorage.webTextZoomLevel

    fun isFeatureEnabled(): Boolean = configUtils.isContinuousPlayEnabled

    /**
     * Takes the text after the last slash: ".../news/my-story" gives "my-story". A URL ending in a
     * slash gives an empty string, and a URL with no slash is returned whole.
     */
    fun extractSlug(article: Article): String =
        article.url.substringAfterLast("/")
}
