package com.cylara.news.weather

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.model.Location
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.model.LocationSearchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * The weather places: the saved list (through the location repository) and the search for new
 * places on the config's search endpoint.
 */
class LocationViewModel(
    private val weatherRepository: WeatherRepository,
    val locationRepository: WeatherLocationManager,
    private val configUtils: ConfigUtils
) : ViewModel() {

    val locations: LiveData<List<Location>> get() = locationRepository.allLocations

    private val _searchResults = MutableLiveData<List<Location>>()

    /** The places the last search found; empty when it found none or failed. */
    val searchResults: LiveData<List<Location>> = _searchResults

    fun search(name: String) {
        val url = String.format(configUtils.weatherSearchEndpoint, URLEncoder.encode(name.trim(), "UTF-8"))
        viewModelScope.launch {
            val result = weatherRepository.fetchWeatherLocation(url)
            val places = (result as? NetworkResult.Success)?.data?.locations.orEmpty()
            _searchResults.value = places.map { it.toLocation() }
        }
    }

    /** Saves the place at the end of the list; the LiveData tells whether it was added. */
    fun addLocation(location: Location): LiveData<Boolean> {
        val added = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) { added.postValue(locationRepository.addLocation(location)) }
        return added
    }

    fun setLocations(locations: List<Location>) = onIo { locationRepository.setLocations(locations) }

    fun selectLocation(location: Location) = onIo { locationRepository.selectLocation(location) }

    fun removeLocation(location: Location) = onIo { locationRepository.removeLocation(location) }

    fun updateOrder(locations: List<Location>) = onIo { locationRepository.updateOrder(locations) }

    fun updateAlerts(location: Location) = onIo { locationRepository.updateAlerts(location) }

    private fun onIo(block: () -> Unit) = viewModelScope.launch(Dispatchers.IO) { block() }

    /** A found place as a deletable saved place, keyed by its postal code (else its coordinates). */
    private fun LocationSearchResponse.Place.toLocation() = Location(
        postalCode ?: "$latitude,$longitude", 0, latitude, longitude, name.orEmpty(), postalCode.orEmpty(),
        countryCode.orEmpty(), state.orEmpty(), false, false, false, false, true, true
    )
}
