package com.cylara.news.network

import okhttp3.Interceptor

/**
 * An interceptor that adds authorisation to requests; BaseNetworkClient attaches it last, and
 * only when asked to.
 */
interface AuthInterceptor : Interceptor
