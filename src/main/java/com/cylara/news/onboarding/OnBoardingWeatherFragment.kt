package com.cylara.news.onboarding

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cylara.news.R
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.home.databinding.ComposeViewBinding
import com.cylara.news.ui.theme.NBCULTheme
import com.cylara.news.weather.LocationSettingsResolver
import javax.inject.Inject

/**
 * The weather page: asks for the device's location. It is done once location is allowed, or once
 * the user has answered (the config's default place, which onboarding stored, stands in for a
 * refused location); the onboarding moves on through [WeatherCallback].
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
        if (granted) locationHelper.requestLocationUpdates(requireContext(), locationSettingsResolver)
        weatherCallback?.onDone()
    }

    /** Asks for the location unless it is allowed already; [callback] hears when the page is done. */
    fun setWeatherCallback(callback: WeatherCallback) {
        weatherCallback = callback
        if (locationHelper.hasFineLocationAccess(requireContext())) {
            callback.onDone()
        } else {
            locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            NBCULTheme {
                Column(
                    Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(stringResource(R.string.on_boarding_weather_title), style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
                    Text(stringResource(R.string.on_boarding_weather_description), Modifier.padding(top = 16.dp), textAlign = TextAlign.Center)
                }
            }
        }
    }
}
