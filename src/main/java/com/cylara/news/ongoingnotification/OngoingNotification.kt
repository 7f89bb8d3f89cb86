/*
 * Gates the ongoing notification per location; canShowNotification only delegates to the check
 * below.
 */
package com.cylara.news.ongoingnotification

import android.content.Context
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.data.room.model.Location
import com.cylara.news.data.room.model.isPrimaryLocation

fun canShowNotification(
    location: Location,
    context: Context,
    locationHelper: LocationHelper
): Boolean = isLocationNotificationAllowed(
    location,
    context,
    locationHelper
)

/**
 * A non-primary location always passes; the primary one passes only when
 * locationHelper.isLocationEnabled returns true for the context.
 */
fun isLocationNotificationAllowed(
    location: Location,
    context: Context,
    locationHelper: LocationHelper
): Boolean = !location.isPrimaryLocation() || (location.isPrimaryLocation() && context.let { locationHelper.isLocationEnabled(it) })
