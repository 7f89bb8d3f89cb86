package com.cylara.news.weather

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylara.news.R
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.home.databinding.FragmentWeatherBinding
import com.cylara.news.weather.forecast.WeatherForecastFragment
import com.cylara.news.weather.interactiveradar.InteractiveRadar
import com.cylara.news.weather.interactiveradar.settings.MapLayerSettingsFragment
import com.cylara.news.weather.interactiveradar.settings.RadarLayerAdapter

/**
 * The weather tab: the selected saved place's forecast (WeatherForecastFragment) above the radar
 * map with its timeline and layer picker; "more layers" opens the map settings panel.
 */
class WeatherFragment : WeatherFragmentBase<FragmentWeatherBinding>(FragmentWeatherBinding::inflate),
    RadarLayerAdapter.MoreLayersListener {

    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var configUtils: ConfigUtils
    lateinit var appPreferences: AppPreferences
    @JvmField
    var forecastComponent: ForecastComponent? = null
    lateinit var interactiveRadar: InteractiveRadar
    /** Injected by the root; the tab follows the selected place through LocationViewModel. */
    lateinit var locationManager: WeatherLocationManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.forecastContainer, WeatherForecastFragment()).commit()
        }
        val mapView = interactiveRadar.mapView
        (mapView.parent as? ViewGroup)?.removeView(mapView)
        binding.radarContainer.addView(mapView)
        interactiveRadar.applySettings(appPreferences)
        binding.radarTimeline.setFrames(interactiveRadar.frameTimes()) { interactiveRadar.showFrame(it) }
        val layers = RadarLayerAdapter(interactiveRadar.settingsPreferences(appPreferences), analyticsTracker, this)
        binding.radarLayers.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.radarLayers.adapter = layers
        layers.updateLayers(interactiveRadar.topLayers())
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackSectionView("weather", Template.WEATHER_LANDING, ContentType.WEATHER, "forecast")
    }

    override fun onMoreLayersClick() {
        childFragmentManager.beginTransaction()
            .replace(R.id.radarSettingsContainer, MapLayerSettingsFragment())
            .addToBackStack(null)
            .commit()
    }
}

/** The fragment component injects the weather tab through this (WeatherFragmentBase). */
interface WeatherFragmentComponent {
    fun injectFragment(fragment: WeatherFragment)
}

/** The component of the tab's forecast part: its fragment and the views that inject themselves. */
interface ForecastComponent : com.cylara.news.weather.forecast.WeatherForecastComponent,
    com.cylara.news.weather.forecast.WeatherForecastViewComponent,
    com.cylara.news.weather.forecast.CurrentConditionsViewComponent,
    com.cylara.news.weather.forecast.hourly.NbcChartViewComponent
