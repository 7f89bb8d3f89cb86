/*
 * Holds one place's forecast as LiveData for the forecast screen. loadForecast builds the URL from
 * the config and starts an IO coroutine that hands the repository the mutable holder itself;
 * observers read that holder through forecast. Ad zones and icon URLs are worked out from the
 * config on each call.
 */
package com.cylara.news.weather

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.model.Location
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.CurrentConditions
import com.cylara.news.network.model.WeatherForecast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The forecast of a place, fetched from the config's forecast URL filled with "lat,lon". */
class WeatherViewModel(
    private val weatherRepository: WeatherRepository,
    private val configUtils: ConfigUtils
) : ViewModel() {

    private val _forecast = MutableLiveData<NetworkResult<WeatherForecast>>()
    val forecast: LiveData<NetworkResult<WeatherForecast>> = _forecast

    fun loadForecast(location: Location) {
        // The template's placeholder takes one string. For example, latitude 40.7 and longitude
        // -74.0 fill it with "40.7,-74.0".
        val url = String.format(configUtils.weatherForecastDetails, "${location.latitude},${location.longitude}")
        // Each call starts its own fetch, which is cancelled with the view model. Overlapping
        // loads write to the same holder.
        viewModelScope.launch(Dispatchers.IO) { weatherRepository.getWeatherForecast(_forecast, url) }
    }

    /** The ad unit of the weather page's named slot, under the config's display path. */
    fun getAdZone(name: String): String =
        "${configUtils.getHomeConfig()?.advertising?.baseDisplayPath.orEmpty()}/weather/${name.lowercase().replace(' ', '_')}"

    /**
     * Null when the conditions have no icon code, in which case iconUrl is never called.
     */
    fun getIconUrl(conditions: CurrentConditions): String? =
        conditions.iconCode?.let { configUtils.iconUrl(it) }
}
