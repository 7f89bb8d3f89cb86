package com.cylara.news.network

import com.cylara.news.ServerNbcNews
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.DevPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.data.repository.ConfigRepository
import com.cylara.news.network.api.ApiClient
import contentapi.ContentApiServer
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Starts the content-API stand-in for a test (the app's own, when the test runs [ServerNbcNews]),
 * points the developer API host preference at it and builds the API client from UrlHelper's hosts,
 * as the app's DI does.
 */
class ContentApiRule : ExternalResource() {
    val context = RuntimeEnvironment.getApplication()
    lateinit var server: ContentApiServer
    lateinit var apiClient: ApiClient

    /** The DI root of the test's application, when it is the app's. */
    val root get() = (context as ServerNbcNews).root

    override fun before() {
        server = (context as? ServerNbcNews)?.server ?: ContentApiServer.start(Paths.get("stubs/server/data"))
        val preferences = DevPreferenceStorage(context).apply { apiSubDomain = server.hostName() }
        val urlHelper = UrlHelper(context, preferences)
        apiClient = ApiClient(context, urlHelper.host, urlHelper.shortHost, urlHelper.sparrowHost)
    }

    override fun after() {
        server.stop()
    }

    /** Downloads and stores the config (in the app's store under the app), and returns the ConfigUtils that reads it. */
    fun loadConfig(): ConfigUtils = runBlocking {
        val root = (context as? ServerNbcNews)?.root
        val store = root?.configDataStoreProvider?.get() ?: ConfigDataStore(context)
        store.saveConfig((root?.configRepositoryProvider?.get() ?: ConfigRepository(apiClient)).getConfig().data()!!)
        root?.configUtilsProvider?.get() ?: ConfigUtils(store)
    }
}
