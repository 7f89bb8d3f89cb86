/*
 * Kotlin runs property initialisers top to bottom, so client and gson must stay above the service
 * properties. Otherwise service(host) would build its Retrofit with an uninitialised client or
 * Gson. All three services differ only in base URL.
 */
package com.cylara.news.network.api

import android.content.Context
import com.cylara.news.network.BaseNetworkClient
import com.cylara.news.network.api.parser.DateConverter
import com.google.gson.GsonBuilder
import java.util.Date
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit service per host, all sharing one OkHttp client (disk cache, timeouts,
 * interceptors from BaseNetworkClient) and one Gson that picks feed item classes by "kind".
 */
class ApiClient(
    context: Context,
    host: String,
    shortHost: String,
    sparrowHost: String
) : BaseNetworkClient(context) {

    private val client = buildClient(null, null, false)

    private val gson = GsonBuilder()
        .registerTypeAdapterFactory(TypeAdapterFactories.kindAdapterFactory)
        .registerTypeAdapterFactory(TypeAdapterFactories.postAdapterFactory)
        .registerTypeAdapter(Date::class.java, DateConverter())
        .create()

    /**
     * Builds a fresh Retrofit for each host. Retrofit requires a base URL that has a path to end
     * in '/', or build throws IllegalArgumentException.
     */
    private fun service(baseUrl: String): NbcApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .build()
        .create(NbcApiService::class.java)

    val nbcApiService: NbcApiService = service(host)

    private val feedApi = service(shortHost)

    private val contentApi = service(sparrowHost)

    /**
     * Returns the same instance as nbcApiService.
     */
    fun getNewsApiClient(): NbcApiService = nbcApiService

    fun getNewsFeedApiClient(): NbcApiService = feedApi

    fun contentApi(): NbcApiService = contentApi
}
