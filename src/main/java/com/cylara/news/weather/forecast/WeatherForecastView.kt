/*
 * Draws a forecast into three child views inflated from one layout: the current-conditions card,
 * the hourly chart and a container of day rows. bindForecast can run again for each new forecast.
 * It replaces the day rows and the chart's values rather than adding to them. The two component
 * interfaces are what the view components use to inject this view and the current-conditions card.
 */
package com.cylara.news.weather.forecast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.cylara.news.R
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.withDegreeSymbol
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.weather.WeatherViewModel
import com.cylara.news.weather.forecast.hourly.NbcChartView

/** The forecast of one place: current conditions, the hourly chart and the daily rows. */
class WeatherForecastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WeatherForecastViewBase(context, attrs) {

    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var appPreferences: AppPreferences

    private val currentConditions: CurrentConditionsView
    private val hourlyChart: NbcChartView
    private val dailyForecast: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_weather_forecast_view, this)
        // The layout must contain these ids. If one is missing, construction fails at once with a
        // null pointer error instead of failing later on bind.
        currentConditions = findViewById<CurrentConditionsView>(R.id.currentConditions)!!
        hourlyChart = findViewById<NbcChartView>(R.id.hourlyChart)!!
        dailyForecast = findViewById<LinearLayout>(R.id.dailyForecast)!!
    }

    fun bindForecast(weatherViewModel: WeatherViewModel, forecast: WeatherForecast) {
        (forecast.currentObservation ?: forecast.current)?.let { currentConditions.bindForecast(weatherViewModel, it) }
        // A missing hourly list clears the chart instead of leaving the previous points.
        hourlyChart.setForecast(forecast.hourlyForecast.orEmpty())
        // The old rows go first, so a rebind doesn't append a second set of days.
        dailyForecast.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (day in forecast.dailyForecast.orEmpty()) {
            // With attachToRoot false, the row gets the container's layout params but is added
            // only by addView below.
            val row = inflater.inflate(R.layout.layout_weather_day_forecast_item, dailyForecast, false)
            row.findViewById<TextView>(R.id.dayDescription)!!.text = day.description
            row.findViewById<TextView>(R.id.dayTemperature)!!.text =
                (if (appPreferences.showFahrenheitValues) day.temperatureFahrenheit else day.temperatureCelsius).withDegreeSymbol()
            dailyForecast.addView(row)
        }
    }
}

/** The view component injects the forecast view through this (WeatherForecastViewBase). */
interface WeatherForecastViewComponent {
    fun injectView(view: WeatherForecastView)
}

/** The view component injects the current-conditions card through this (WeatherCardView). */
interface CurrentConditionsViewComponent {
    fun injectMembers(view: CurrentConditionsView)
}
