/*
 * Returns true when any network known to the connectivity manager has the Wi-Fi transport; a
 * network without capabilities counts as not Wi-Fi.
 */
package com.cylara.news.core.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Determines the connectivity state of the application
 */
fun Context.isConnectedToWifi(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE)
        as ConnectivityManager
    return connectivityManager.allNetworks.any { connectivityManager.getNetworkCapabilities(it)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false }
}
