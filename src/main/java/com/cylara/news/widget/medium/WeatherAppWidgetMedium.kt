/*
 * Builds RemoteViews for the medium weather widget and pushes them to AppWidgetManager along two
 * paths: a full render from a WidgetForecast and a loading-placeholder render. The full render
 * fills the text fields and picks the temperature unit from the user's preference. It starts an
 * asynchronous Glide icon load into the same views and binds the forecast list to
 * WeatherWidgetRemoteViewsService, with a tappable placeholder shown while the list is empty. The
 * loading render toggles placeholder visibility, reads the saved location from Room on an IO
 * thread, and pushes the views only after that read returns on Main.
 */
package com.cylara.news.widget.medium

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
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
import com.cylara.news.widget.WeatherWidgetRemoteViewsService
import com.cylara.news.widget.WidgetPendingIntents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The medium widget provides the Current Weather details for the Current Location.
 */
object WeatherAppWidgetMedium {
    /**
     * Each call inflates a fresh RemoteViews, and updateAppWidget at the end replaces what the
     * widget showed, so every field the layout needs must be set again here.
     */
    fun updateWeatherAppWidget(
        context: Context,
        appWidgetId: Int,
        forecast: WidgetForecast,
        preferenceStorage: AppPreferences
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(context.packageName, R.layout.layout_app_widget_weather_medium)
        // The same launch intent serves the root tap and, below, the template for list item
        // clicks.
        val launchIntent = WidgetPendingIntents.getLaunchIntent(context)
        views.setOnClickPendingIntent(R.id.rl_weather_widget_medium, launchIntent)
        // temp is null when currentConditions is null, and it is handed to withDegreeSymbol as is.
        val temp = if (preferenceStorage.showFahrenheitValues) {
            forecast.currentConditions?.fahrenheitTemp
        } else {
            forecast.currentConditions?.celsiusTemp
        }
        views.setTextViewText(
            R.id.tv_weather_widget_medium_temperature,
            temp.withDegreeSymbol()
        )

        // Glide finishes after this method returns and writes the bitmap into these views for this
        // widget id through the target; DiskCacheStrategy.NONE keeps the icon out of the disk
        // cache.
        val iconTarget = AppWidgetTarget(context, R.id.iv_weather_icon, views, appWidgetId)
        Glide.with(context)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .load(forecast.currentConditions?.iconUrl)
            .into(iconTarget)
        val location = forecast.cityInfo?.name ?: ""
        views.setTextViewText(R.id.tv_weather_widget_medium_location, location)
        views.setTextViewText(
            R.id.tv_weather_widget_body,
            forecast.currentConditions?.bodyText ?: ""
        )

        // Carries this widget's id as an extra so the adapter service can tell which widget the
        // list belongs to.
        val forecastListIntent = Intent(context, WeatherWidgetRemoteViewsService::class.java)
        forecastListIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

        // Tapping the placeholder shown in place of an empty list fires the update intent aimed at
        // WeatherAppMediumWidgetProvider.
        views.setOnClickPendingIntent(
            R.id.rl_weather_forecast_on_loading,
            WidgetPendingIntents.getUpdateIntent(context, WeatherAppMediumWidgetProvider::class.java)
        )
        // Listen for any clicks on the list items
        views.setPendingIntentTemplate(
            R.id.lv_widget_weather_medium_forecast,
            launchIntent
        )
        // While the adapter reports no items, the host draws rl_weather_forecast_on_loading
        // instead of the list.
        views.setEmptyView(R.id.lv_widget_weather_medium_forecast, R.id.rl_weather_forecast_on_loading)


        views.setRemoteAdapter(
            R.id.lv_widget_weather_medium_forecast,
            forecastListIntent
        )

        // Asks the host to query this widget's list adapter again, so the rows are rebuilt from
        // the service.
        appWidgetManager.notifyAppWidgetViewDataChanged(
            appWidgetId,
            R.id.lv_widget_weather_medium_forecast
        )

        // A count of zero or below hides the icon with INVISIBLE, which keeps its space in the
        // layout; a count of 2, for example, shows it.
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
     * Only equality with View.VISIBLE is tested, so any other value, for example View.GONE, gives
     * the not-loading arrangement.
     */
    fun updateWeatherAppWidgetLoading(context: Context, appWidgetId: Int, loadingState: Int) {
        val views =
            RemoteViews(context.packageName, R.layout.layout_app_widget_weather_medium_loading)
        // contentVis and textVis are always opposite, so the loading image and the three
        // placeholder texts are never visible together.
        val contentVis = if (loadingState == View.VISIBLE) View.VISIBLE else View.INVISIBLE
        val textVis = if (loadingState == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        views.setViewVisibility(R.id.iv_weather_widget_content_on_loading, contentVis)
        views.setViewVisibility(R.id.tv_weather_medium_location_on_loading, textVis)
        views.setViewVisibility(R.id.tv_weather_medium_eyebrow_on_loading, textVis)
        views.setViewVisibility(R.id.tv_weather_medium_body_on_loading, textVis)
        val clickIntent = WidgetPendingIntents.getUpdateIntent(context, WeatherAppMediumWidgetProvider::class.java)
        views.setOnClickPendingIntent(R.id.rl_weather_medium_on_loading, clickIntent)

        // The Room read runs on IO; if it throws, the Main block never runs and no loading views
        // are pushed.
        CoroutineScope(Dispatchers.IO).launch {
            val savedLocation =
                NbcRoomDatabase.getInstance(context).getLocationDao().getSelectedLocation()
            launch(Dispatchers.Main) {
                // With no saved location, the location text keeps whatever the loading layout
                // defines.
                if (savedLocation != null) {
                    views.setTextViewText(
                        R.id.tv_weather_medium_location_on_loading,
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
