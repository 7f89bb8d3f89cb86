package com.cylara.news.network

import com.cylara.news.network.api.cache.TimedLruCache
import com.cylara.news.network.model.ArticleDetailResponse

/**
 * The one process-wide cache of downloaded feeds, keyed by endpoint; store only forwards to
 * save, as in WidgetForecastCache.
 */
object NewsFeedCache {
    val instance: TimedLruCache<String, ArticleDetailResponse> =
        object : TimedLruCache<String, ArticleDetailResponse>() {
            override fun store(key: String, value: ArticleDetailResponse) {
                save(key, value)
            }
        }

    fun getDetail(key: String): ArticleDetailResponse? = instance.lookup(key)
}
