package com.cylara.news.news.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.deeplink.DeepLinkManager
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.mapper.FeedItemMapper
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class ArticleDetailViewModel(
    private val repository: NewsRepository,
    private val configUtils: ConfigUtils,
    private val branchDelegate: DeepLinkManager,
    val articleMapper: FeedItemMapper,
) : ViewModel() {

    // Synchronized: links are stored from background threads and read on the main thread.
    private var shareUrls: MutableMap<String, String?> = Collections.synchronizedMap(mutableMapOf())

    val contentLiveData = MutableLiveData<NetworkResult<ArticleDetailResponse>>()

    fun downloadContent(contentId: String) {
        viewModelScope.launch {
            // Observers see Initial before the request starts, so a previous result is cleared
            // first.
            contentLiveData.postValue(NetworkResult.Initial)
            // Only the last path segment of the content id is sent to the repository
            val result = repository.downloadContent(configUtils.getApiBaseUrl(), contentId.substringAfterLast("/"))
            // The subclass hook runs before observers receive the result.
            onContentLoaded(result.dataOrNull())
            // A Success always carries a body, so the result fits the non-null type.
            @Suppress("UNCHECKED_CAST")
            contentLiveData.postValue(result as NetworkResult<ArticleDetailResponse>)
        }
    }

    fun generateShareUrl(article: Article) {
        viewModelScope.launch(Dispatchers.Default) {
            // The link is generated once per article id, and later calls reuse the stored value.
            if (shareUrls[article.id] == null) {
                shareUrls[article.id] = branchDelegate.getArticleUrl(article)
            }
        }
    }

    fun getShareUrl(article: Article): String {
        // Until a generated link has been stored, the article's own url is shared.
        return shareUrls[article.id] ?: article.url
    }

    open fun onContentLoaded(content: ArticleDetailResponse?) {}

}
