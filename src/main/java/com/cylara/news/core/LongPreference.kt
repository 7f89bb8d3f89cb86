/*
 * Stores a Long under prefKey and shares the caller's Lazy SharedPreferences, so no preference
 * access happens until the first get or set. An absent key yields defaultValue, for example 0 for
 * the visit timestamps in SharedPreferenceStorage.
 */
package com.cylara.news.core

import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(private val preferencesProvider: Lazy<SharedPreferences>,
                             private val prefKey: String,
                             private val defaultValue: Long) : ReadWriteProperty<Any, Long> {

    @WorkerThread
    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
        preferencesProvider.value.getLong(prefKey, defaultValue)

    /**
     * Writes one key per edit call, so setting several properties in a row produces separate
     * edits.
     */
    fun putValue(thisRef: Any, property: KProperty<*>, value: Long) {
        preferencesProvider.value.edit { putLong(prefKey, value) }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) =
        putValue(thisRef, property, value)
}
