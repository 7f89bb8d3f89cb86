/*
 * Wires the weather services, namely location lookup, location settings, TWC alerts, the shared
 * widget forecast cache and widget refresh scheduling. Several of these take the WorkManager from
 * AppModule, and the widget updater hides WeatherAppWidgetProvider behind the AppWidgetUpdater
 * interface.
 */
package com.cylara.news.di

import android.content.Context
import androidx.work.WorkManager
import com.cylara.news.appwidget.AppWidgetUpdater
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.utils.DefaultLocationProvider
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.network.WidgetForecastCache
import com.cylara.news.network.api.cache.TimedLruCache
import com.cylara.news.network.model.WidgetForecast
import com.cylara.news.weather.LocationSettingsResolver
import com.cylara.news.weather.WeatherLocationUpdateUtils
import com.cylara.news.weather.alerts.NewsTwcAlertsManager
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import com.cylara.news.widget.WeatherAppWidgetProvider

@Suppress("unused")
object WeatherModule {

    /**
     * DefaultLocationProvider is built without a context or any other dependency.
     */
    fun provideLocationHelper(): LocationHelper {
        return DefaultLocationProvider()
    }

    fun provideWeatherLocationUpdater(context: Context): LocationSettingsResolver {
        return WeatherLocationUpdateUtils(context)
    }

    fun provideTwcAlertsManager(
        preferenceStorage: AppPreferences,
        workManager: WorkManager
    ): TwcAlertsManager {
        // The alerts manager is handed the same preferences and WorkManager as the rest of the
        // app.
        return NewsTwcAlertsManager(preferenceStorage, workManager)
    }

    /**
     * This returns the shared WidgetForecastCache object, so all injection points see one
     * forecast cache.
     */
    fun provideWeatherCache(): TimedLruCache<String, WidgetForecast> = WidgetForecastCache

    fun provideAppWidgetUpdater(): AppWidgetUpdater = WeatherWidgetUpdater()

    /**
     * This updater holds no state. Each updateWidgets call simply delegates to
     * WeatherAppWidgetProvider.scheduleUpdate with the caller's context and WorkManager.
     */
    private class WeatherWidgetUpdater : AppWidgetUpdater {
        override fun updateWidgets(context: Context, workManager: WorkManager) {
            WeatherAppWidgetProvider.scheduleUpdate(context, workManager)
        }
    }
}
