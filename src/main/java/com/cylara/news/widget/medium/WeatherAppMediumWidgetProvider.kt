/*
 * Routes both overridden hooks, the full forecast render and the loading-state render, straight to
 * WeatherAppWidgetMedium, so this provider holds no layout code. Its class is also the target of
 * the medium widget's tap-to-update intents.
 */
package com.cylara.news.widget.medium

import android.content.Context
import com.cylara.news.core.AppPreferences
import com.cylara.news.network.model.WidgetForecast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherAppMediumWidgetProvider : Hilt_WeatherAppMediumWidgetProvider() {

    override fun updateWidget(
        context: Context,
        appWidgetId: Int,
        forecast: WidgetForecast,
        preferenceStorage: AppPreferences
    ) {
        WeatherAppWidgetMedium.updateWeatherAppWidget(
            context,
            appWidgetId,
            forecast,
            preferenceStorage
        )
    }

    /**
     * loadingState is passed on unchanged; only its equality with View.VISIBLE matters downstream.
     */
    override fun updateWidgetLoading(context: Context, appWidgetId: Int, loadingState: Int) {
        WeatherAppWidgetMedium.updateWeatherAppWidgetLoading(context, appWidgetId, loadingState)
    }
}
