package com.cylara.news.news.ui.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One date of the date strip: its air date, shown as the day of the month over the weekday. */
class DatePickerViewModel(val airDate: Date?) {
    val day: String get() = format("d")
    val weekday: String get() = format("EEE").uppercase(Locale.getDefault())

    private fun format(pattern: String) = airDate?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }.orEmpty()
}
