/*
 * Shows a weather card with the current temperature, icon, description, feels-like and
 * precipitation values, followed by a custom ad. bindForecast fills the views from a
 * CurrentConditions object, choosing Fahrenheit or Celsius from preferences on each call, and then
 * starts an ad load. When the ad loads, a one-shot layout listener asks the card to lay itself out
 * again.
 */
package com.cylara.news.weather.forecast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.TextView
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.withDegreeSymbol
import com.cylara.news.core.ui.view.NbcAdView
import com.cylara.news.network.model.CurrentConditions
import com.cylara.news.news.ui.atoms.ThumbnailView
import com.cylara.news.weather.WeatherViewModel
import com.cylara.news.R
import timber.log.Timber

class CurrentConditionsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : WeatherCardView(context, attrs, defStyle) {

    /**
     * Must be assigned before bindForecast; reading usesFahrenheit while it is unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferenceStorage: AppPreferences

    private var temperatureText: TextView
    private var temperatureIcon: ThumbnailView
    private var descriptionText: TextView
    private var feelsLikeView: NameValueView
    private var precipView: NameValueView
    private var adView: NbcAdView

    private val adListener: NbcAdView.AdListener = object : NbcAdView.AdListener {
        override fun onAdRequestSuccess(nbcAdView: NbcAdView) {
            Timber.d("Custom ad request success")
            // The ad's size is known only after its next layout pass, so the card waits for that
            // pass before re-measuring; the listener removes itself on its first call, so it fires
            // once per successful load.
            nbcAdView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nbcAdView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    this@CurrentConditionsView.requestLayout()
                }
            })
        }

        override fun onAdRequestFailed(nbcAdView: NbcAdView) {
            Timber.d("Custom ad request failed")
        }
    }

    /**
     * Read on every access, so a unit change in preferences shows on the next bind.
     */
    private val usesFahrenheit: Boolean
        get() = preferenceStorage.showFahrenheitValues

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_weather_current_conditions, this)

        // Each !! fails at construction if the inflated layout lacks that id.
        temperatureText = findViewById<TextView>(R.id.current_temperature)!!
        temperatureIcon = findViewById<ThumbnailView>(R.id.current_temperature_icon)!!
        descriptionText = findViewById<TextView>(R.id.current_temperature_description)!!
        feelsLikeView = findViewById<NameValueView>(R.id.feels_like)!!
        precipView = findViewById<NameValueView>(R.id.precip)!!

        adView = findViewById<NbcAdView>(R.id.weatherCustomAd)!!
    }

    private fun loadCustomAd(weatherViewModel: WeatherViewModel, forecast: CurrentConditions) {

        // Set again on every bind; the same listener object is reused each time.
        adView.setAdListener(adListener)
        adView.loadAd(weatherViewModel.getAdZone("CUSTOM AD"), forecast)
    }

    fun bindForecast(weatherViewModel: WeatherViewModel, forecast: CurrentConditions) {
        // A null temperature in the chosen unit leaves the text null, even if the other unit has a
        // value; the feels-like value below follows the same rule.
        temperatureText.text = if (usesFahrenheit) forecast.temperatureFahrenheit?.withDegreeSymbol() else forecast.temperatureCelsius?.withDegreeSymbol()
        temperatureIcon.setImageURI(weatherViewModel.getIconUrl(forecast))
        descriptionText.text = forecast.description
        feelsLikeView.value = if (usesFahrenheit) forecast.feelsLikeFahrenheit?.withDegreeSymbol() else forecast.feelsLikeCelsius?.withDegreeSymbol()
        precipView.value = formatPrecipitation(forecast.precipitation)
        loadCustomAd(weatherViewModel, forecast)
    }
}
