package com.cylara.news.config

/**
 * Hears the end of a config fetch started by ConfigFetchHandler.addListener, on the main thread.
 */
interface ConfigFetchListener {
    fun onConfigFetched(isSuccess: Boolean)
}
