package com.cylara.news.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.view.View
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.cylara.news.core.AppPreferences
import com.cylara.news.network.api.cache.TimedLruCache
import com.cylara.news.network.model.WidgetForecast

/**
 * Base of the weather widgets. An update shows the kept forecast of the selected place (or the
 * loading layout while there is none) and schedules WeatherAppWidgetWorker, which fetches it anew
 * and draws each widget through [updateWidget], or [updateWidgetLoading] when it can't.
 */
abstract class WeatherAppWidgetProvider : AppWidgetProvider() {
    lateinit var workManager: WorkManager
    lateinit var preferences: AppPreferences
    lateinit var weatherCache: TimedLruCache<String, WidgetForecast>

    abstract fun updateWidget(context: Context, appWidgetId: Int, forecast: WidgetForecast, preferenceStorage: AppPreferences)

    abstract fun updateWidgetLoading(context: Context, appWidgetId: Int, loadingState: Int)

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val forecast = weatherCache.lookup(CACHE_KEY)
        for (id in appWidgetIds) {
            if (forecast != null) updateWidget(context, id, forecast, preferences) else updateWidgetLoading(context, id, View.VISIBLE)
        }
        scheduleUpdate(context, workManager)
    }

    companion object {
        /** The key of the selected place's widget forecast in the weather cache. */
        const val CACHE_KEY = "weather_widget_forecast"
        const val WORK_NAME = "weather_widget_update"

        fun scheduleUpdate(context: Context, workManager: WorkManager) {
            val request = OneTimeWorkRequestBuilder<WeatherAppWidgetWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }
}

/** The application's component injects a weather widget receiver through this. */
interface WeatherWidgetProviderEntryPoint {
    fun injectMembers(provider: WeatherAppWidgetProvider)
}

/** The service component injects the medium widget's list service through this. */
interface WeatherWidgetRemoteViewsServiceEntryPoint {
    fun injectMembers(service: WeatherWidgetRemoteViewsService)
}
