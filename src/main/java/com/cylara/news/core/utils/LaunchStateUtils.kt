package com.cylara.news.core.utils

/** What the app needs to know about this launch against the last one. */
object LaunchStateUtils {

    /** The app version this build stores on launch (SplashViewModel writes it). */
    const val APP_VERSION = "7.11"

    /**
     * True when an earlier launch stored another version: an update. A first install (nothing
     * stored yet) is no version change.
     */
    fun isAppVersionChanged(storedVersion: String?): Boolean =
        !storedVersion.isNullOrEmpty() && storedVersion != APP_VERSION
}
