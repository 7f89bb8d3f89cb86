/*
 * Turns a weather alert push's extras Bundle into user-facing text. buildMessage checks locAlias
 * and typ and replaces the device place id with the localized current-location label. It then
 * dispatches on the integer type to one of four builders. Each builder reads its own keys and
 * formats a string resource with the location name. Any exception thrown inside buildMessage's
 * try, from parsing or from a builder, is logged and yields null.
 */
package com.cylara.news.weather.twcalerts

import android.content.Context
import android.os.Bundle
import com.cylara.news.R
import com.cylara.news.weather.WeatherLocationManager
import timber.log.Timber

object WeatherAlertMessageBuilder {

    /**
     * Returns null when extras, locAlias or typ is missing, when typ isn't an integer, when the
     * type is unhandled, or when the type's text can't be built from the push (its locKey names no
     * string, or a value it needs is missing). Handled types are 3 for distance, 5 for radius, 7 for
     * end time and 8 for start minutes.
     */
    fun buildMessage(context: Context, extras: Bundle?): String? {
        var message: String? = null

        if (extras != null) {
            var locationAlias = extras.getString("locAlias")
            if (locationAlias != null) {
                // The comparison ignores case, so any casing of DEVICE_PLACE_ID is replaced by the
                // label.
                if (locationAlias.equals(WeatherLocationManager.DEVICE_PLACE_ID, ignoreCase = true)) {
                    locationAlias = context.getString(R.string.your_current_location)
                }

                val type = extras.getString("typ", null)
                if (type.isNullOrEmpty()) {
                    return null
                }

                try {
                    // A non-numeric typ makes parseInt throw NumberFormatException, which is
                    // caught below, so the result stays null.
                    when (Integer.parseInt(type)) {
                        3 -> message = buildDistanceMessage(context, extras, locationAlias)
                        5 -> message = buildRadiusMessage(context, extras, locationAlias)
                        7 -> message = buildEndTimeMessage(context, extras, locationAlias)
                        8 -> message = buildStartMinMessage(context, extras, locationAlias)
                        else -> { }
                    }
                } catch (ex: Exception) {
                    Timber.e(ex, "Error parsing push message")
                }

            }
        }

        return message
    }

    fun buildDistanceMessage(context: Context, extras: Bundle, city: String): String? {
        val dist = extras.getString("dist", null)
        var message: String? = null
        if (!dist.isNullOrEmpty()) {
            // The format arguments are the distance first, then the city.
            message = context.getString(R.string.LG_D, dist, city)
        }

        return message
    }

    fun buildEndTimeMessage(context: Context, extras: Bundle, city: String): String? {
        var message: String? = null
        val locKey = extras.getString("locKey", null)
        val endDate = extras.getString("endDate", null)
        val endTime = extras.getString("endTime", null)
        if (!locKey.isNullOrEmpty() && !endDate.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            // getIdentifier returns 0 when locKey names no string, and that case is thrown as an
            // exception so buildMessage logs it and returns null.
            val resourceId = context.resources.getIdentifier(locKey, "string", context.packageName)
            val logMessage = String.format("parse nws message %s %s %s", locKey, endDate, endTime)
            Timber.d(logMessage)
            if (resourceId == 0) throw Exception(logMessage)
            message = context.getString(resourceId, city, endDate, endTime)
        }

        return message
    }

    fun buildRadiusMessage(context: Context, extras: Bundle, city: String): String? {
        val locKey = extras.getString("locKey", null)
        val radius = extras.getString("radius", null)
        var message: String? = null
        if (!locKey.isNullOrEmpty() && !radius.isNullOrEmpty()) {
            // With no check on 0 here, an unknown locKey makes getString throw
            // Resources.NotFoundException, which reaches buildMessage's catch.
            val resourceId = context.resources.getIdentifier(locKey, "string", context.packageName)
            message = context.getString(resourceId, radius, city)
        }

        return message
    }

    fun buildStartMinMessage(context: Context, extras: Bundle, city: String): String? {
        // locKey is cast straight to String. A String startMin is parsed with toInt and anything
        // else is cast to Int, so a missing or non-numeric value throws before the try below and
        // ends in buildMessage's catch.
        val locKey = extras["locKey"] as String?
        val startMin: Int = when (val startMinValue = extras["startMin"]) {
            is String -> startMinValue.toInt()
            else -> startMinValue as Int
        }

        var message: String? = null
        // An empty city skips formatting and returns null.
        if (!locKey.isNullOrEmpty() && city.isNotEmpty()) {
            // Lookup and formatting failures here are logged in this method and give null without
            // reaching buildMessage's catch.
            try {
                val resId = context.resources.getIdentifier(locKey, "string", context.packageName)
                message = context.getString(resId, city, startMin)
            } catch (exception: Exception) {
                Timber.d("Extras - $extras, error - ${exception.message}")
            }

        }

        return message
    }
}
