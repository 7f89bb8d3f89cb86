/*
 * Forwards forecast, widget forecast, location search and gallery requests to the news API client,
 * each addressed by a URL the caller builds. getWeatherForecast is the one push-style entry: it
 * awaits fetchWeatherForecast and posts the result into the LiveData the caller supplies.
 */
package com.cylara.news.data.repository

import androidx.lifecycle.MutableLiveData
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.network.model.WidgetForecast
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.network.model.LocationSearchResponse

class WeatherRepository(private val apiClient: ApiClient) {

    suspend fun getWeatherForecast(
        forecastLiveData: MutableLiveData<NetworkResult<WeatherForecast>>,
        geocodeUrl: String
    ) {
        // postValue hands the value to the main thread, so this may run on any dispatcher. If
        // several posts arrive before the main thread runs, observers see only the latest one.
        forecastLiveData.postValue(
            fetchWeatherForecast(geocodeUrl)
        )
    }

    /**
     * Unlike the other fetch methods here, the result wraps a non-nullable WeatherForecast.
     */
    suspend fun fetchWeatherForecast(geocodeUrl: String): NetworkResult<WeatherForecast> {
        return apiClient.getNewsApiClient().getWeatherForecast(geocodeUrl)
    }

    suspend fun fetchWeatherWidgetForecast(geocodeUrl: String): NetworkResult<WidgetForecast?> {
        return apiClient.getNewsApiClient().getWeatherWidgetForecast(geocodeUrl)
    }

    suspend fun fetchWeatherLocation(locationSearchUrl: String): NetworkResult<LocationSearchResponse?> {
        return apiClient.getNewsApiClient().getWeatherLocation(locationSearchUrl)
    }

    suspend fun fetchWeatherGallery(weatherGalleryUrl: String): NetworkResult<ArticleDetailResponse?> {
        return apiClient.getNewsApiClient().getWeatherGallery(weatherGalleryUrl)
    }
}
