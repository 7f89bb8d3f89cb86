/*
 * Process-wide cache of WidgetForecast values by string key, whose store hands each entry to the
 * inherited save.
 */
package com.cylara.news.network

import com.cylara.news.network.api.cache.TimedLruCache
import com.cylara.news.network.model.WidgetForecast

object WidgetForecastCache :
    TimedLruCache<String, WidgetForecast>() {
    override fun store(key: String, value: WidgetForecast) {
        save(key, value)
    }
}
