package com.cylara.news.core.utils

import android.content.Context

/**
 * Device location state, as DefaultLocationProvider reports it.
 */
interface LocationHelper {
    /** Location is on and the app holds fine-location access. */
    fun isLocationEnabled(context: Context): Boolean

    fun hasFineLocationAccess(context: Context): Boolean
}
