package com.cylara.news.network.api

/**
 * Common supertype of the top-level API responses (config, watch data). No caller reads a field
 * through it.
 */
open class BaseResponse
