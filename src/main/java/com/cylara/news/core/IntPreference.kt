/*
 * Int counterpart of BooleanPreference. getInt reads prefKey from the lazily fetched
 * SharedPreferences and returns defaultValue when the key is absent, while setValue forwards to
 * putValue, which writes through edit.
 */
package com.cylara.news.core

import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference(private val preferencesProvider: Lazy<SharedPreferences>,
                            private val prefKey: String,
                            private val defaultValue: Int) : ReadWriteProperty<Any, Int> {

    /**
     * Marked for worker threads because a read may be the one that first resolves the Lazy.
     */
    @WorkerThread
    override fun getValue(thisRef: Any, property: KProperty<*>): Int =
        preferencesProvider.value.getInt(prefKey, defaultValue)

    fun putValue(thisRef: Any, property: KProperty<*>, value: Int) {
        preferencesProvider.value.edit { putInt(prefKey, value) }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) =
        putValue(thisRef, property, value)
}
