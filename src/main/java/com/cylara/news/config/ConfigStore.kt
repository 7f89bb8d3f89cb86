package com.cylara.news.config

import com.cylara.news.network.model.config.ConfigResponse
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the app config: the last one saved, or null before any config was ever saved.
 */
interface ConfigStore {
    fun configFlow(): StateFlow<ConfigResponse?>

    suspend fun saveConfig(config: ConfigResponse)
}
