/*
 * Builds RemoteViews for the small weather widget and pushes them to AppWidgetManager along two
 * paths: a full render from a WidgetForecast and a loading-placeholder render. The full render
 * sets location, temperature, a high/low line and body text, with the unit chosen by the
 * Fahrenheit preference. It starts an asynchronous Glide icon load into the same views. The
 * loading render toggles placeholder visibility, reads the saved location from Room on an IO
 * thread, and pushes the views on Main after that read.
 */
package com.cylara.news.widget.small

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.AppWidgetTarget
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.withDegreeSymbol
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.model.WidgetForecast
import com.cylara.news.R
import com.cylara.news.widget.WidgetPendingIntents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The small widget provides the Current Weather details for the Current Location.
 */
object WeatherAppWidgetSmall {
    /**
     * A fresh RemoteViews replaces the widget's previous content on updateAppWidget, so every
     * shown field is set again on each call.
     */
    fun updateWeatherAppWidget(
        context: Context,
        appWidgetId: Int,
        forecast: WidgetForecast,
        preferenceStorage: AppPreferences
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(context.packageName, R.layout.layout_app_widget_weather_small)
        val launchIntent = WidgetPendingIntents.getLaunchIntent(context)
        views.setOnClickPendingIntent(R.id.rl_weather_widget_small, launchIntent)

        val location = forecast.cityInfo?.name ?: ""
        views.setTextViewText(R.id.tv_weather_widget_small_location, location)
        // The same preference picks current, high and low values, so all three always share one
        // unit.
        val temp = if (preferenceStorage.showFahrenheitValues) {
            forecast.currentConditions?.fahrenheitTemp
        } else {
            forecast.currentConditions?.celsiusTemp
        }
        views.setTextViewText(
            R.id.tv_weather_widget_small_temperature,
            temp.withDegreeSymbol()
        )
        // Glide completes after this method returns and updates these views for this widget id
        // through the target; DiskCacheStrategy.NONE keeps the icon out of the disk cache.
        val iconTarget = AppWidgetTarget(context, R.id.iv_weather_icon, views, appWidgetId)

        Glide.with(context)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .load(forecast.currentConditions?.iconUrl)
            .into(iconTarget)
        val high = if (preferenceStorage.showFahrenheitValues) {
            forecast.currentConditions?.highFahrenheit
        } else {
            forecast.currentConditions?.highCelsius
        }
        val low = if (preferenceStorage.showFahrenheitValues) {
            forecast.currentConditions?.lowFahrenheit
        } else {
            forecast.currentConditions?.lowCelsius
        }
        // Values are interpolated raw, with no degree symbol, and separated by two spaces, for
        // example "H: 75  L: 60".
        views.setTextViewText(
            R.id.tv_weather_widget_high_low,
            "H: $high" + "  L: $low"
        )
        views.setTextViewText(
            R.id.tv_weather_widget_body,
            forecast.currentConditions?.bodyText ?: ""
        )
        // A count of zero or below hides the icon with INVISIBLE, which keeps its layout space.
        views.setViewVisibility(
            R.id.severe_weather_icon, if (forecast.severeAlertCount <= 0) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        )
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Only equality with View.VISIBLE is tested; any other value gives the not-loading
     * arrangement.
     */
    fun updateWeatherAppWidgetLoading(context: Context, appWidgetId: Int, loadingState: Int) {
        val views =
            RemoteViews(context.packageName, R.layout.layout_app_widget_weather_small_loading)
        val clickIntent = WidgetPendingIntents.getUpdateIntent(context, WeatherAppSmallWidgetProvider::class.java)
        val contentVis = if (loadingState == View.VISIBLE) View.VISIBLE else View.INVISIBLE
        val textVis = if (loadingState == View.VISIBLE) View.INVISIBLE else View.VISIBLE

        // Unlike the medium widget, the location text's visibility is not toggled here and stays
        // as the loading layout sets it.
        views.setViewVisibility(R.id.iv_weather_widget_content_on_loading, contentVis)
        views.setViewVisibility(R.id.tv_weather_small_eyebrow_on_loading, textVis)
        views.setViewVisibility(R.id.tv_weather_small_body_on_loading, textVis)
        views.setOnClickPendingIntent(R.id.rl_weather_small_on_loading, clickIntent)
        // The Room read runs on IO; if it throws, no loading views are pushed.
        CoroutineScope(Dispatchers.IO).launch {
            val savedLocation =
                NbcRoomDatabase.getInstance(context).getLocationDao().getSelectedLocation()
            launch(Dispatchers.Main) {
                if (savedLocation != null) {
                    // Keeps only the text before the first comma, so "Austin, TX" becomes
                    // "Austin"; with no saved location, the layout's default text remains.
                    views.setTextViewText(
                        R.id.tv_weather_small_location_on_loading,
                        savedLocation.name.split(",").firstOrNull()
                    )
                }
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // Pushed only after the database read, so the location text and the visibility
                // changes reach the widget in a single update.
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }
}
