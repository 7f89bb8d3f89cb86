/*
 * Picks the preroll request timeout from the active network: the Wi-Fi value on a connected Wi-Fi
 * network, and the cellular value otherwise.
 */
package com.cylara.news.videoplayer.ads

import android.content.Context
import android.net.ConnectivityManager

object RequestTimeoutResolver {
    fun resolveTimeout(context: Context, prerollConfig: PrerollConfig): Double {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        val isOnWiFi = info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
        val isOnMobile = info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
        return if (isOnWiFi) {
            prerollConfig.requestTimeoutWifi
        } else if (isOnMobile) {
            prerollConfig.requestTimeoutMobileCellular
        } else {
            prerollConfig.requestTimeoutMobileCellular
        }
    }
}
