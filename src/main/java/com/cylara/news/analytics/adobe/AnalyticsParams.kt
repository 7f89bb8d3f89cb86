package com.cylara.news.analytics.adobe

import java.util.Locale

/**
 * Abstract base class for analytics context holders.
 * Stores string key-value pairs in a HashMap.
 */
abstract class AnalyticsParams
{
    // Values may be null; a key stored as null and an absent key both read back as null from get.
    private val values = HashMap<String, String?>()

    /**
     * Retrieves a parameter value by key.
     *
     * @param key The parameter key.
     * @return The stored value, or null if not set.
     */
    operator fun get(key: String): String? = values[key]

    /**
     * Returns a read-only view of all stored parameters (key → value).
     */
    fun getValues(): Map<String, String?> = values

    /**
     * Sets a parameter value.
     *
     * @param key      The parameter key.
     * @param value    The value to store.
     * @param lowercase convert value to lowercase
     */
    fun put(key: String, value: String?, lowercase: Boolean = false) {
        // Lowercasing uses the device default locale, so output can differ per locale; a null
        // value stays null.
        values[key] = if (lowercase) value?.lowercase(Locale.getDefault()) else value
    }
}
