package com.cylara.news.core.other

/**
 * The app-update gate: whether this build should look for an update, and whether the user has
 * already been prompted for one.
 */
interface UpdateGate {
    fun shouldCheckForUpdates(): Boolean

    fun isUpdatePrompted(): Boolean

    fun checkForUpdates()
}
