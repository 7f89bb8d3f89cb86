package com.cylara.news.network

import com.cylara.news.network.api.cache.TimedLruCache
import com.cylara.news.network.model.FeedItemModel

/**
 * One process-wide instance; store only forwards to save.
 */
object WidgetForecastCache :
    TimedLruCache<String, FeedItemModel>() {
    override fun store(key: String, value: FeedItemModel) {
        save(key, value)
    }
}
