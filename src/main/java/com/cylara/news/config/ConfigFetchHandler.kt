/*
 * Fetches the app configuration, saves it, then loads the watch data and publishes it on
 * configFlow. Adding a listener starts a fetch on the IO dispatcher unless one is already running.
 * When it finishes, every registered listener is told on the main dispatcher whether it succeeded.
 * The fetchInProgress flag is shared between callers and that coroutine.
 */
package com.cylara.news.config

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cylara.news.core.AppPreferences
import com.cylara.news.data.repository.ConfigRepository
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.config.ConfigResponse
import com.cylara.news.network.model.config.WatchDataResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ConfigFetchHandler constructor(
    private val repository: ConfigRepository,
    private val dataStore: ConfigStore,
    private val preferenceStorage: AppPreferences,
) {
    private val listeners = mutableListOf<ConfigFetchListener>()
    /**
     * Volatile so the flag written in the IO coroutine is seen by addListener calls on other
     * threads.
     */
    @Volatile
    private var fetchInProgress = false

    // Result of downloading the Live watch data
    private val mutableConfigFlow = MutableStateFlow<NetworkResult<WatchDataResponse>>(NetworkResult.Initial)
    /**
     * A read-only view for collectors; it starts as Initial until watch data is loaded.
     */
    val configFlow: StateFlow<NetworkResult<WatchDataResponse>> = mutableConfigFlow

    // Loads the watch data for the tab bar entry that links to the watch tab
    private suspend fun checkForFastStream(config: ConfigResponse) {
        val bar = config.configurations?.navigation?.tabBar ?: return
        // Only the first tab whose uri contains "://tab/watch" is used; with no tab bar or no
        // match, nothing is emitted.
        val watchTab = bar.firstOrNull { it.uri?.contains("://tab/watch") == true } ?: return

        val endpoint = watchTab.endpoint
        if (endpoint == null) {
            Timber.d("LiveConfig did not contain a endpoint for Live")
            // Records a missing endpoint as a non-fatal exception.
            FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException())
            return
        }

        mutableConfigFlow.emit(repository.getWatchData(endpoint))
    }

    fun addListener(listener: ConfigFetchListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
        // A listener added during a running fetch waits for that fetch's result instead of
        // starting another.
        if (fetchInProgress) return

        fetchInProgress = true

        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {

            when (val result = repository.getConfig()) {
                is NetworkResult.Success -> {
                    preferenceStorage.lastUpdatedConfigTime = System.currentTimeMillis()

                    fetchInProgress = false
                    val config = result.data
                    dataStore.saveConfig(config)

                    // This suspends until the watch data result is emitted, so listeners are told
                    // only afterwards.
                    checkForFastStream(config)
                    launch(Dispatchers.Main) {
                        listeners.forEach { it.onConfigFetched(true) }
                    }
                }

                is NetworkResult.Error -> {
                    // On error nothing is saved and configFlow is left unchanged.
                    fetchInProgress = false
                    Timber.e(result.throwable, "Exception while downloading config")
                    launch(Dispatchers.Main) {
                        listeners.forEach { it.onConfigFetched(false) }
                    }
                }

                else -> Unit
            }
        }
    }

    fun removeListener(listener: ConfigFetchListener) {
        if (listeners.contains(listener)) listeners.remove(listener)
    }
}
