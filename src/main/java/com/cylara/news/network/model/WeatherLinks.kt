package com.cylara.news.network.model

/**
 * The "links" of a forecast. No code reads a field of it, so it keeps none.
 */
class WeatherLinks
