package com.cylara.news

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigFetchListener
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences

/**
 * The app process coming to the foreground or going to the background: tracked, and on coming
 * back the config is fetched again once it is older than the config's cache time (seconds).
 */
class ProcessLifeCycleObserver(
    private val configFetchHandler: ConfigFetchHandler,
    private val preferenceStorage: AppPreferences,
    private val analyticsTracker: AnalyticsTracker,
    private val configUtils: ConfigUtils
) : DefaultLifecycleObserver, ConfigFetchListener {

    override fun onStart(owner: LifecycleOwner) {
        analyticsTracker.trackForeground()
        val maxAge = configUtils.getHomeConfig()?.cache?.config ?: return
        val fetched = preferenceStorage.lastUpdatedConfigTime
        if (fetched > 0 && System.currentTimeMillis() - fetched > maxAge * 1000) {
            configFetchHandler.addListener(this)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        analyticsTracker.trackBackground()
    }

    override fun onConfigFetched(isSuccess: Boolean) {
        configFetchHandler.removeListener(this)
    }
}
