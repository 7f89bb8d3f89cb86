package com.cylara.news.config

import android.content.Context
import com.cylara.news.network.model.config.ConfigResponse
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Keeps the last config in a file in the app's files folder, so a later start has a config
 * before its own fetch ends. The file is read on first use.
 */
class ConfigDataStore(context: Context) : ConfigStore {

    private val file = File(context.filesDir, CONFIG_FILE)
    private val gson = Gson()

    private val config: MutableStateFlow<ConfigResponse?> by lazy {
        MutableStateFlow(
            if (file.exists()) gson.fromJson(file.readText(), ConfigResponse::class.java) else null
        )
    }

    override fun configFlow(): StateFlow<ConfigResponse?> = config

    override suspend fun saveConfig(config: ConfigResponse) {
        withContext(Dispatchers.IO) {
            file.writeText(gson.toJson(config))
        }
        this.config.value = config
    }

    companion object {
        private const val CONFIG_FILE = "config.json"
    }
}
