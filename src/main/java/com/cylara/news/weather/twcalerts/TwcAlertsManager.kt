package com.cylara.news.weather.twcalerts

import kotlinx.coroutines.Job

/**
 * Keeps this device's TWC weather-alert subscriptions in line with the saved places.
 */
interface TwcAlertsManager {
    /** Gets the push token if none is stored, then subscribes (after a first unsubscribe-all). */
    fun initialize()

    /** Sends the subscription of the places whose alerts are on. */
    fun registerAlerts(): Job

    /** Unsubscribes every alert type. */
    fun unregisterAllAlerts(): Job
}
