package com.cylara.news.weather.interactiveradar

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The label of a WSI map name of a category ("wsi_Layer", "wsi_Overlay"): the string resource
 * named category_name (non-alphanumerics as "_"), or the name itself when there is none.
 */
fun getLocalizedString(context: Context, category: String, key: String): String {
    val id = context.resources.getIdentifier("${category}_${key.replace(Regex("\\W"), "_")}", "string", context.packageName)
    return if (id == 0) key else context.getString(id)
}

/** The same label in English, as analytics reports it. */
fun getEnglishLocalizedString(context: Context, category: String, key: String): String {
    val english = Configuration(context.resources.configuration).apply { setLocale(Locale.ENGLISH) }
    return getLocalizedString(context.createConfigurationContext(english), category, key)
}
