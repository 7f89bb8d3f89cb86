/*
 * Checks WeatherRepository's forecast fetch and its location search against the test server. The
 * forecast URL is the config's template with a "lat,lon" pair filled in, so the config has to be
 * loaded first.
 */
package com.cylara.news.data.repository

import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.data
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val repository by lazy { WeatherRepository(contentApi.apiClient) }

    @Test
    fun forecastIsForThePlaceNearestTheCoordinates() = runBlocking {
        // The template takes a single argument, here "41.8,-87.7", and the server answers for the
        // nearest place.
        val url = String.format(contentApi.loadConfig().weatherForecastDetails, "41.8,-87.7")
        val forecast = (repository.fetchWeatherForecast(url) as NetworkResult.Success).data
        assertEquals("Lakeview", forecast.cityInfo?.name)
        assertEquals("Snow", forecast.currentObservation?.description)
    }

    @Test
    fun locationSearchFindsPlacesByName() = runBlocking {
        val found = repository.fetchWeatherLocation(contentApi.server.baseUrl() + "/weather/search?q=lake").data()!!
        // The result keeps the server's order of matches for the query.
        assertEquals(listOf("Lakeview", "Lake Harbor"), found.locations.map { it.name })
    }
}
