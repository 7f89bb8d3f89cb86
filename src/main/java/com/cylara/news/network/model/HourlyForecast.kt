package com.cylara.news.network.model

/**
 * Element of the "hourly" list. No code reads a field of it, so it keeps none.
 */
class HourlyForecast
