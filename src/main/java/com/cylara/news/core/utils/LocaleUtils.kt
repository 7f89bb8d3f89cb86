package com.cylara.news.core.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Shows the app's text in one language, whatever the device's. */
object LocaleUtils {

    /** A context over [context] whose resources use [locale]. */
    fun applyLocale(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
