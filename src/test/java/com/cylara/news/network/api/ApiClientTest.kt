package com.cylara.news.network.api

import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.data
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @get:Rule
    val contentApi = ContentApiRule()

    @Test
    fun webLinkResolvesToTheInAppLink() = runBlocking {
        val api = contentApi.apiClient.nbcApiService
        val found = api.resolveDeeplink("https://www.cylaranews.com/news/local/council-approves-new-bridge").data()!!
        assertEquals("cylaranews://content/post-1", found.deeplink?.url)
        assertNull(api.resolveDeeplink("https://www.cylaranews.com/nowhere").data()!!.deeplink)
    }
}
