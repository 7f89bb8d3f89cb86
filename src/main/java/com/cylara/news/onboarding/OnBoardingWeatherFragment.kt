package com.cylara.news.onboarding

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.cylara.news.R
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.home.databinding.ComposeViewBinding
import com.cylara.news.weather.LocationSettingsResolver
import javax.inject.Inject

/**
 * The weather page: asks for the device's location. It is done once location is allowed, or once
 * the user has answered (the config's default place, which onboarding stored, stands in for a
 * refused location); the onboarding moves on through [WeatherCallback]. Once allowed, the device's
 * position is asked for in the foreground through [LocationSettingsResolver.enableLocation] (as its
 * updateLocationState does); LocationHelper.requestLocationUpdates, which also needs background
 * access, is left to the background callers.
 */
class OnBoardingWeatherFragment :
    HiltOnBoardingWeatherFragment<ComposeViewBinding>(ComposeViewBinding::inflate) {

    interface WeatherCallback {
        fun onDone()
    }

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var locationSettingsResolver: LocationSettingsResolver

    private var weatherCallback: WeatherCallback? = null

    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) locationSettingsResolver.enableLocation()
        weatherCallback?.onDone()
    }

    /** Asks for the location unless it is allowed already; [callback] hears when the page is done. */
    fun setWeatherCallback(callback: WeatherCallback) {
        weatherCallback = callback
        if (locationHelper.hasFineLocationAccess(requireContext())) {
            locationSettingsResolver.enableLocation()
            callback.onDone()
        } else {
            locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            OnBoardingPage(R.string.on_boarding_weather_title, R.string.on_boarding_weather_description)
        }
    }
}
