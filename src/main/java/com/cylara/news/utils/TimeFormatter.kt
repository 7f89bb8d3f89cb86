/*
 * Formats timestamps and dates as US or English clock strings such as 9:05 PM, and returns an
 * empty string for null input.
 */
package com.cylara.news.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeFormatter {
    companion object {
        fun formatTime(timeInMilliSeconds: Long?): String {
            return timeInMilliSeconds?.let { time ->
                val calendar = Calendar.getInstance(TimeZone.getDefault()).also {
                    it.timeInMillis = time
                }
                // A fresh formatter is built on each call, unlike formatTimeZone, which reuses one
                // shared instance.
                val outputFormat = SimpleDateFormat("h:mm a", Locale.US)
                // For example, 0 ms with a UTC default zone formats as 12:00 AM.
                outputFormat.format(calendar.time)
            }.orEmpty()
        }

        private val timeZoneFormat: SimpleDateFormat = SimpleDateFormat("h:mm a z", Locale.ENGLISH)
        fun formatTimeZone(date: Date?): String {
            return date?.let { timeZoneFormat.format(date) }.orEmpty()
        }

        private val dayFormat: SimpleDateFormat = SimpleDateFormat("EEE, MMM d", Locale.ENGLISH)

    }
}
