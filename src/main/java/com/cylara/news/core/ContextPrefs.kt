package com.cylara.news.core

import android.content.Context
import android.content.SharedPreferences
import com.cylara.news.R

/**
 * The app's preferences file, named by R.string.database_name (the database file adds "SQL" to
 * the same name), so the room migrations read the flags stored here.
 */
val Context.prefs: SharedPreferences
    get() = getSharedPreferences(getString(R.string.database_name), Context.MODE_PRIVATE)
