package com.cylara.news.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cylara.news.core.AppPreferences
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.api.cache.TimedLruCache
import com.cylara.news.network.model.WidgetForecast
import com.cylara.news.widget.medium.WeatherAppMediumWidgetProvider
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the widget forecast of the selected place, keeps it in the weather cache and draws every
 * small and medium weather widget with it; when there is no place or the fetch fails, the widgets
 * show their loading layout (with the place's name); a failed fetch is retried later.
 */
class WeatherAppWidgetWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val weatherRepository: WeatherRepository,
    private val preferences: AppPreferences,
    private val weatherCache: TimedLruCache<String, WidgetForecast>,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val place = NbcRoomDatabase.getInstance(applicationContext).getLocationDao().getSelectedLocation()
        val result = place?.let { weatherRepository.fetchWeatherWidgetForecast(String.format(WIDGET_FORECAST, "${it.latitude},${it.longitude}")) }
        val forecast = (result as? NetworkResult.Success)?.data
        if (forecast != null) weatherCache.store(WeatherAppWidgetProvider.CACHE_KEY, forecast)
        val manager = AppWidgetManager.getInstance(applicationContext)
        withContext(Dispatchers.Main) {
            for (provider in listOf(WeatherAppSmallWidgetProvider(), WeatherAppMediumWidgetProvider())) {
                for (id in manager.getAppWidgetIds(ComponentName(applicationContext, provider.javaClass))) {
                    if (forecast != null) provider.updateWidget(applicationContext, id, forecast, preferences)
                    else provider.updateWidgetLoading(applicationContext, id, View.GONE)
                }
            }
        }
        return if (forecast == null && place != null) Result.retry() else Result.success()
    }

    companion object {
        /** The widget forecast on the content API, for "lat,lon". */
        const val WIDGET_FORECAST = "weather/widget/%s"
    }
}
