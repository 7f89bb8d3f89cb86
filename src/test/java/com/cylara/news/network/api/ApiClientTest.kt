/*
 * Checks ApiClient's services and its date parsing. Link resolution runs against the local content
 * server, and error handling against a throwaway HttpServer that answers with an HTML error page.
 * DateConverter is compared with plain Gson and is also read from two threads at once.
 */
package com.cylara.news.network.api

import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.api.parser.DateConverter
import com.cylara.news.network.data
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.OffsetDateTime
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /** Dates as the API client's Gson reads them. */
    private val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateConverter()).create()

    @Test
    fun webLinkResolvesToTheInAppLink() = runBlocking {
        val api = contentApi.apiClient.nbcApiService
        // A known web path maps to its in-app link, while an unknown one still succeeds but
        // carries no deeplink.
        val found = api.resolveDeeplink("https://www.cylaranews.com/news/local/council-approves-new-bridge").data()!!
        assertEquals("cylaranews://content/post-1", found.deeplink?.url)
        assertNull(api.resolveDeeplink("https://www.cylaranews.com/nowhere").data()!!.deeplink)
    }

    @Test
    fun aServerErrorPageComesBackAsAnError() = runBlocking {
        // Port 0 lets the system pick a free port, which is read back from proxy.address; a
        // backlog of 0 takes the default.
        val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        proxy.createContext("/") { exchange ->
            val page = "<html><body>502 Bad Gateway</body></html>".toByteArray()
            exchange.sendResponseHeaders(502, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        proxy.start()
        try {
            // withTimeout bounds the call to 10 seconds, so a hanging request fails the test
            // instead of stalling it.
            val result = withTimeout(10_000) { contentApi.apiClient.nbcApiService.getScoreBoard("http://127.0.0.1:${proxy.address.port}/scores") }
            assertTrue(result is NetworkResult.Error)
        } finally {
            // stop(0) closes at once without waiting for open exchanges.
            proxy.stop(0)
        }
    }

    @Test
    fun aDateTheFormatsDoNotTakeIsReadAsGsonReadsDates() {
        // This string is in plain Gson's default form, and the converter must read it to the same
        // instant Gson does.
        val written = "\"Dec 15, 2026 8:00:00 PM\""
        assertEquals(Gson().fromJson(written, Date::class.java), gson.fromJson(written, Date::class.java))
    }

    @Test
    fun datesReadOnTwoThreadsAtOnceAreRight() {
        val pool = Executors.newFixedThreadPool(2)
        // The second string has a one-digit hour, which the expected value reads as 08.
        val dates = listOf("2026-12-14T19:30:00-05:00", "2026-12-15T8:05:00+01:00")
        // Each task reads its string 2000 times while the other runs. Collecting into a set means
        // any misread instant makes the set hold more than one date.
        val read = dates.map { date -> pool.submit<Set<Date>> { List(2000) { gson.fromJson("\"$date\"", Date::class.java) }.toSet() } }
        assertEquals(setOf(Date.from(OffsetDateTime.parse("2026-12-14T19:30:00-05:00").toInstant())), read[0].get())
        assertEquals(setOf(Date.from(OffsetDateTime.parse("2026-12-15T08:05:00+01:00").toInstant())), read[1].get())
        // Both get calls have already waited for the tasks, so shutdown only releases the threads.
        pool.shutdown()
    }
}
