/*
 * Property delegate that keeps a Boolean under one SharedPreferences key. It gets the shared
 * instance from the Lazy only on the first read or write, and a missing key reads back as
 * defaultValue.
 */
package com.cylara.news.core

import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(private val preferencesProvider: Lazy<SharedPreferences>,
                        private val prefKey: String,
                        private val defaultValue: Boolean) : ReadWriteProperty<Any, Boolean> {

    @WorkerThread
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        preferencesProvider.value.getBoolean(prefKey, defaultValue)

    /**
     * Public so a caller can write without property syntax. The core-ktx edit applies the change
     * asynchronously by default.
     */
    fun putValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        preferencesProvider.value.edit { putBoolean(prefKey, value) }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
        putValue(thisRef, property, value)
}
