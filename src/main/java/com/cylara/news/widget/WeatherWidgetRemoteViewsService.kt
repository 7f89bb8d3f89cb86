/*
 * Supplies the rows of the medium widget's forecast list. The factory reads the daily forecast
 * from the weather cache, under the key WeatherAppWidgetWorker stores it under, and builds one row
 * per day with the high and low in the unit set in the preferences. Both fields must be injected
 * before a factory reads them, which the Hilt base does in onCreate.
 */
package com.cylara.news.widget

import android.content.Intent
import android.widget.RemoteViews
import com.cylara.news.R
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.withDegreeSymbol
import com.cylara.news.network.api.cache.TimedLruCache
import com.cylara.news.network.model.WidgetForecast
import com.cylara.news.network.model.WidgetConditions
import dagger.hilt.android.AndroidEntryPoint

/**
 * Draws the medium weather widget's forecast rows: the coming days of the kept widget forecast,
 * each with its text and high/low in the unit set. A row's tap opens the app (the list's template).
 */
@AndroidEntryPoint
class WeatherWidgetRemoteViewsService : Hilt_WeatherWidgetRemoteViewsService() {
    lateinit var weatherCache: TimedLruCache<String, WidgetForecast>
    lateinit var preferences: AppPreferences

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = ForecastFactory()

    private inner class ForecastFactory : RemoteViewsFactory {
        private var days: List<WidgetConditions> = emptyList()

        // Loads the days at once, so getCount has them before the first refresh.
        override fun onCreate() = onDataSetChanged()

        override fun onDataSetChanged() {
            // A missing forecast, or one without daily entries, gives an empty list, so the widget
            // shows no rows instead of failing.
            days = weatherCache.lookup(WeatherAppWidgetProvider.CACHE_KEY)?.dailyForecast.orEmpty()
        }

        override fun onDestroy() {
            days = emptyList()
        }

        override fun getCount(): Int = days.size

        override fun getViewAt(position: Int): RemoteViews {
            val day = days[position]
            // The unit is read for each row, so a changed setting shows the next time the rows are
            // drawn.
            val fahrenheit = preferences.showFahrenheitValues
            val high = if (fahrenheit) day.highFahrenheit else day.highCelsius
            val low = if (fahrenheit) day.lowFahrenheit else day.lowCelsius
            return RemoteViews(packageName, R.layout.layout_app_widget_weather_forecast_item).apply {
                setTextViewText(R.id.tv_weather_forecast_item_text, day.bodyText.orEmpty())
                setTextViewText(R.id.tv_weather_forecast_item_high_low, "${high.withDegreeSymbol()} / ${low.withDegreeSymbol()}")
                // An empty fill-in intent adds nothing to the list's template, so a tap sends that
                // template unchanged.
                setOnClickFillInIntent(R.id.tv_weather_forecast_item_text, Intent())
            }
        }

        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        // Ids are positions and hasStableIds is false, so rows are not matched by id across
        // refreshes.
        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = false
    }
}
