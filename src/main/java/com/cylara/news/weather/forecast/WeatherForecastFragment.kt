/*
 * Links the activity-wide place selection to a weather view model scoped to this fragment. Every
 * selection change reloads the forecast. Every forecast result, success or not, stops the refresh
 * spinner, and only successes are drawn into the forecast view. The last selection is kept in
 * location so that a pull to refresh can load it again.
 */
package com.cylara.news.weather.forecast

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.work.WorkManager
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.appwidget.AppWidgetUpdater
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.data.room.model.Location
import com.cylara.news.home.databinding.FragmentWeatherForecastBinding
import com.cylara.news.network.NetworkResult
import com.cylara.news.weather.LocationViewModel
import com.cylara.news.weather.WeatherViewModel

/**
 * The forecast of the selected saved place; it follows the selection. A pull to refresh loads it
 * again and asks the weather widgets to update.
 */
class WeatherForecastFragment :
    WeatherForecastFragmentBase<FragmentWeatherForecastBinding>(FragmentWeatherForecastBinding::inflate) {

    /**
     * These fields are read by onViewCreated's listeners, so they must be set before the view is
     * created. Reading one while it is unset throws.
     */
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var appWidgetUpdater: AppWidgetUpdater
    lateinit var configUtils: ConfigUtils
    lateinit var appPreferences: AppPreferences
    lateinit var urlHelper: UrlHelper
    lateinit var workManager: WorkManager

    private val weatherViewModel: WeatherViewModel by viewModels()
    /**
     * Activity-scoped, so the same selection is shared with every fragment of the activity that
     * asks for this view model.
     */
    private val locationViewModel: LocationViewModel by activityViewModels()
    private var location: Location? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationViewModel.locationRepository.currentLocation.observe(viewLifecycleOwner) { selected ->
            location = selected
            // A null selection loads nothing and leaves the shown forecast in place.
            selected?.let { weatherViewModel.loadForecast(it) }
        }
        weatherViewModel.forecast.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            if (result is NetworkResult.Success) binding.forecastView.bindForecast(weatherViewModel, result.data)
        }
        binding.swipeRefresh.setOnRefreshListener {
            analyticsTracker.trackWeatherRefresh()
            // With no place chosen yet, nothing loads and no result will arrive. The spinner is
            // therefore stopped here, or it would keep spinning.
            location?.let { weatherViewModel.loadForecast(it) } ?: run { binding.swipeRefresh.isRefreshing = false }
            // The widgets are asked to update whether or not a place was chosen.
            appWidgetUpdater.updateWidgets(requireContext(), workManager)
        }
    }
}
