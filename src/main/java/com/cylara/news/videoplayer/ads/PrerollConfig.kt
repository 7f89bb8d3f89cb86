/*
 * Parcelable preroll request settings, with ids, targeting values, per-network timeouts and the
 * nested FwConfig, plus a derived duration in seconds.
 */
package com.cylara.news.videoplayer.ads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrerollConfig(
    val siteSectionId: String,
    val videoAssetId: String,
    val videoDurationInMs: Long,
    val hasPreroll: Boolean,
    val zipCode: String,
    val applicationName: String,
    val playStoreId: String,
    val sensitiveContent : String,
    val requestTimeoutWifi: Double,
    val requestTimeoutMobileCellular: Double,
    val fwConfig: FwConfig
) : Parcelable {
    val durationSeconds: Double
        get() {
            // Integer division drops the remainder: 2999 ms gives 2, and anything under 1000 ms
            // gives 0, which falls back to 180.0.
            val durationSeconds = videoDurationInMs / 1000
            return if (durationSeconds <= 0) 180.0 else durationSeconds.toDouble()
        }
}
