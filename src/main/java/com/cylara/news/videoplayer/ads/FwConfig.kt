/*
 * Parcelable ad server settings, held by PrerollConfig and written to a Parcel along with it.
 */
package com.cylara.news.videoplayer.ads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FwConfig(
    val serverUrl: String,
    val networkId: Int,
    val fallbackId: Int,
    val noPrerollFallbackId: Int,
    val profile: String
) : Parcelable
