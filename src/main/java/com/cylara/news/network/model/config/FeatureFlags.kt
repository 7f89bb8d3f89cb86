/*
 * Groups feature switches read from JSON, each a Flag, so a check like tve?.android == true treats
 * a missing feature or platform value as off.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the annotated strings, not property names: weatherPersistentNotification reads the
 * key weatherPersistentNotifcation, so changing a string changes which key is read.
 */
data class FeatureFlags(
        @SerializedName("tve") val tve: Flag? = null,
        @SerializedName("tveAutoPlay") val tveAutoPlay: Flag? = null,
        @SerializedName("tveChromecast") val tveChromecast: Flag? = null,
        @SerializedName("tveNielsen") val tveNielsen: Flag? = null,
        @SerializedName("videoAutoPlay") val videoAutoPlay: Flag? = null,
        @SerializedName("videoContinuousPlay") val videoContinuousPlay: Flag? = null,
        @SerializedName("weatherNwsAlerts") val weatherNwsAlerts: Flag? = null,
        @SerializedName("weatherLightningAlerts") val weatherLightningAlerts: Flag? = null,
        @SerializedName("weatherPrecipitationAlerts") val weatherPrecipitationAlerts: Flag? = null,
        @SerializedName("weatherSmartRadarNameOverride") val weatherSmartRadarNameOverride: Flag? = null,
        @SerializedName("weatherPersistentNotifcation") val weatherPersistentNotification: Flag? = null,
        @SerializedName("pictureInPicture") val pictureInPicture: Flag? = null
)
