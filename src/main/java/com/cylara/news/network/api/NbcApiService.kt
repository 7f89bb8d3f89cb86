/*
 * Declares the backend's Retrofit endpoints as suspend functions. Most of them return
 * NetworkResult, which is the Call<NetworkResult<T>> form that ResultCallAdapterFactory adapts
 * into Success or Error values instead of exceptions. Methods with @Url take a whole URL on each
 * call, while @Path endpoints are resolved against the base URL.
 */
package com.cylara.news.network.api

import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.network.model.DeeplinkResponse
import com.cylara.news.network.model.WidgetForecast
import com.cylara.news.network.model.LocationSearchResponse
import com.cylara.news.network.model.ScheduleResponse
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.network.model.config.ConfigResponse
import com.cylara.news.network.model.config.WatchDataResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Sent as a request header, no-cache makes an OkHttp cache go to the network instead of answering
 * from a stored response. Methods without this header may be served from the cache.
 */
const val NO_CACHE_HEADER = "Cache-Control: no-cache"

interface NbcApiService {

    @GET
    @Headers(NO_CACHE_HEADER)
    suspend fun getWeatherWidgetForecast(
        @Url geocode: String
    ): NetworkResult<WidgetForecast?>

    @Headers(NO_CACHE_HEADER)
    @GET
    suspend fun getWeatherForecast(@Url geocode: String): NetworkResult<WeatherForecast>

    @GET
    suspend fun getWeatherLocation(
        @Url searchUrl: String,
    ): NetworkResult<LocationSearchResponse?>

    /**
     * Retrofit leaves out the state query parameter when state is null.
     */
    @GET
    suspend fun downloadContent(
        @Url url: String,
        @Query("state") state: String?
    ): NetworkResult<ArticleDetailResponse?>

    @GET
    @Headers(NO_CACHE_HEADER)
    suspend fun getScoreBoard(
        @Url url: String
    ): NetworkResult<ArticleDetailResponse?>

    /**
     * encoded = true keeps slashes in endpoint, so a multi-segment path such as "a/b" goes into
     * the URL unescaped.
     */
    @GET("{endPoint}")
    suspend fun getTopNews(
        @Path("endPoint", encoded = true) endpoint: String
    ): NetworkResult<ArticleDetailResponse>

    @GET("{endPoint}")
    @Headers(NO_CACHE_HEADER)
    suspend fun getInAppMessages(
        @Path("endPoint", encoded = true) endpoint: String
    ): NetworkResult<ArticleDetailResponse?>

    @Headers(NO_CACHE_HEADER)
    @GET("{endPoint}")
    suspend fun getTopVideos(
        @Path("endPoint", encoded = true) endpoint: String
    ): NetworkResult<ArticleDetailResponse?>

    @Headers(NO_CACHE_HEADER)
    @GET("{endPoint}")
    suspend fun getNewsWidgetFeed(
        @Path("endPoint", encoded = true) endpoint: String
    ): NetworkResult<ArticleDetailResponse?>

    @Headers(NO_CACHE_HEADER)
    @GET("{endPoint}")
    suspend fun getFastSchedule(
        @Path("endPoint", encoded = true) endpoint: String
    ): NetworkResult<ScheduleResponse>

    @Headers(NO_CACHE_HEADER)
    @GET
    suspend fun getWeatherGallery(@Url weatherGalleryUrl: String): NetworkResult<ArticleDetailResponse?>

    @Headers(NO_CACHE_HEADER)
    @GET("{endPoint}")
    suspend fun getWatchData(
        @Path("endPoint", encoded = true) endpoint: String
    ): NetworkResult<WatchDataResponse>

    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL.
     */
    @Headers(NO_CACHE_HEADER)
    @GET("/apps/mobile/v9/config")
    suspend fun getConfig(): NetworkResult<ConfigResponse?>

    /**
     * This method returns the bare body, so the NetworkResult adapter does not apply and an HTTP
     * error or network failure reaches the caller as an exception.
     */
    @GET
    suspend fun getLatestNews(@Url url: String): ArticleDetailResponse

    /**
     * The canonical URL is sent, percent-encoded by Retrofit, as the value of the u query
     * parameter.
     */
    @GET("/apps/mobile/v9/deeplink/")
    suspend fun resolveDeeplink(
        @Query("u") canonicalUrl: String,
    ): NetworkResult<DeeplinkResponse?>
}
