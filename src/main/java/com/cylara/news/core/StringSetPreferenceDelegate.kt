/*
 * Exposes one SharedPreferences string-set entry as a delegated property: reads return the stored
 * set or the default, and writes replace the stored set through an edit block.
 */
package com.cylara.news.core

import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@StabilityInferred(parameters = 0)
class StringSetPreferenceDelegate(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: Set<String>?
) : ReadWriteProperty<Any, Set<String>?> {

    @WorkerThread
    override fun getValue(thisRef: Any, property: KProperty<*>): Set<String>? {
        return preferences.value.getStringSet(name, defaultValue) ?: defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<String>?) {
        preferences.value.edit {
            // A null value removes the key, so the next read returns defaultValue again.
            putStringSet(name, value)
        }
    }
}
