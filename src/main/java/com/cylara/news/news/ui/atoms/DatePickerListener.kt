package com.cylara.news.news.ui.atoms

import java.util.Date

/** Told of the date strip's selected date: a tapped one, or the default one (isDefault). */
interface DatePickerListener {
    fun onDateSelected(position: Int, airDate: Date, isDefault: Boolean)
}
