/*
 * Supplies the InteractiveRadar, built from the application context and the shared ConfigUtils.
 */
package com.cylara.news.di

import android.content.Context
import com.cylara.news.config.ConfigUtils
import com.cylara.news.weather.interactiveradar.InteractiveRadar

@Suppress("unused")
object InteractiveRadarModule {
    fun provideInteractiveRadar(context: Context, configUtils: ConfigUtils): InteractiveRadar =
        InteractiveRadar(context, configUtils)
}
