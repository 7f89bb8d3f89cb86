package com.cylara.news.network

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cylara.news.network.api.NbcApiService
import com.cylara.news.network.api.cache.TimedLruCache
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.network.model.BaseModel
import com.cylara.news.network.model.Game
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Pagination
import com.cylara.news.network.model.ScoreModule

/**
 * Pages a feed whose keys are page URLs: each page names the next one in its pagination, and
 * the last page names none. Each page is cached under its URL. The first page also posts the
 * feed's meta and pagination to headerLiveData, and the games of its scoreboards to
 * scoresLiveData.
 */
class NewsFeedPagingSource(
    private val feedApi: NbcApiService,
    newsApi: NbcApiService,
    private val cache: TimedLruCache<String, ArticleDetailResponse>,
    private val headerLiveData: MutableLiveData<Pair<Meta?, Pagination?>>?,
    private val scoresLiveData: MutableLiveData<ArrayList<Game>>?,
    private val firstKey: String
) : PagingSource<String, BaseModel>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, BaseModel> {
        val url = params.key ?: return LoadResult.Page(emptyList(), null, null)
        return try {
            // getLatestNews throws on an HTTP or network error instead of wrapping it.
            val response = feedApi.getLatestNews(url)
            cache.save(url, response)
            val items = response.data?.items.orEmpty().filterNotNull()
            if (params is LoadParams.Refresh) {
                headerLiveData?.postValue(Pair(response.data?.meta, response.pagination))
                scoresLiveData?.postValue(ArrayList(items.filterIsInstance<ScoreModule>()
                    .flatMap { module -> module.gamesByDate.values.flatten() }))
            }
            LoadResult.Page(items, null, response.pagination?.nextPage?.takeIf { it.isNotEmpty() })
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Keys are URLs that can't be worked out from a position, so a refresh starts over from the
     * first page.
     */
    override fun getRefreshKey(state: PagingState<String, BaseModel>): String? = firstKey
}
