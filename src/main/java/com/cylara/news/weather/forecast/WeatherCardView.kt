package com.cylara.news.weather.forecast

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.UnsafeCasts

/**
 * Base of the forecast's cards: a vertical card that its view component injects, as a Hilt view
 * base does, before the card builds itself.
 */
abstract class WeatherCardView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
        if (!isInEditMode) {
            (ViewComponentManager(this, false).generatedComponent() as CurrentConditionsViewComponent)
                .injectMembers(UnsafeCasts.unsafeCast(this))
        }
    }

    /** A chance of precipitation as shown, e.g. "40" -> "40%"; none gives an empty text. */
    protected fun formatPrecipitation(precipitation: String?): String = precipitation?.let { "$it%" } ?: ""
}
