package com.cylara.news.weather.forecast.hourly

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.core.AppPreferences
import dagger.hilt.android.internal.managers.ViewComponentManager
import com.cylara.news.network.model.CurrentConditions

/**
 * The hourly chart: one point an hour, of the temperature (in the unit set) or, when the stored
 * hourly graph type is "precipitation", of the chance of precipitation, joined by a line.
 */
class NbcChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    lateinit var preferences: AppPreferences
    lateinit var analyticsTracker: AnalyticsTracker

    /** The plotted values, one an hour. */
    var values: List<Float> = emptyList()
        private set

    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x1e, 0x6f, 0xc8)
        strokeWidth = 4f
    }

    init {
        if (!isInEditMode) {
            (ViewComponentManager(this, false).generatedComponent() as NbcChartViewComponent).injectMembers(this)
        }
    }

    fun setForecast(hourly: List<CurrentConditions>) {
        val precipitation = preferences.weatherHourlyGraphType == GRAPH_PRECIPITATION
        values = hourly.mapNotNull {
            when {
                precipitation -> it.precipitation
                preferences.showFahrenheitValues -> it.temperatureFahrenheit
                else -> it.temperatureCelsius
            }?.toFloatOrNull()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.size < 2) return
        val min = values.min()
        val range = (values.max() - min).takeIf { it > 0f } ?: 1f
        val step = width.toFloat() / (values.size - 1)
        val top = paddingTop.toFloat()
        val plotHeight = (height - paddingTop - paddingBottom).toFloat()
        for (i in 1 until values.size) {
            canvas.drawLine(
                (i - 1) * step, top + plotHeight * (1 - (values[i - 1] - min) / range),
                i * step, top + plotHeight * (1 - (values[i] - min) / range), line
            )
        }
    }

    companion object {
        const val GRAPH_PRECIPITATION = "precipitation"
    }
}

/** The view component injects the hourly chart through this. */
interface NbcChartViewComponent {
    fun injectMembers(view: NbcChartView)
}
