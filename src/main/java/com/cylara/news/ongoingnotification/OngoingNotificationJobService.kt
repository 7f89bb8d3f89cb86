/*
 * Refreshes an ongoing weather notification for the selected location as a scheduled job.
 * onStartJob stores the parameters and, if the preference allows, launches an IO coroutine and
 * reports work in progress. The coroutine applies canShowNotification, then either clears the
 * notification or fetches the forecast and icon and posts it on the main thread. Every coroutine
 * exit calls finishJob with the stored parameters, and only a posted notification ends without a
 * retry.
 */
package com.cylara.news.ongoingnotification

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.utils.LocaleUtils
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.dao.LocationDao
import com.cylara.news.data.room.model.Location
import com.cylara.news.network.NetworkResult
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(JobService::class)
class OngoingNotificationJobService : Hilt_OngoingNotificationJobService() {
    /**
     * Set in onStartJob before the coroutine starts; finishJob reads it, so it must be assigned
     * before any finishJob call.
     */
    private lateinit var jobParameters: JobParameters
    private val locationDao: LocationDao by lazy {
        NbcRoomDatabase.getInstance().getLocationDao()
    }

    @Inject
    lateinit var preferenceStorage: AppPreferences

    @Inject
    lateinit var configFetchHandler: ConfigFetchHandler

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var repository: WeatherRepository

    override fun onStartJob(params: JobParameters): Boolean {
        Timber.d("onStartJob")
        if (preferenceStorage.isOngoingNotificationEnabled) {
            jobParameters = params
            updateNotification()
            // True tells the scheduler that work continues elsewhere until jobFinished is called.
            return true
        }
        return false
    }

    private fun updateNotification() {
        CoroutineScope(Dispatchers.IO).launch {
            val location = locationDao.getSelectedLocation()
            when {
                location == null -> {
                    finishJob(true)
                }
                canShowNotification(
                    location,
                    this@OngoingNotificationJobService,
                    locationHelper
                ) -> {
                    // A location that passes the check but is not flagged selected shows nothing,
                    // and the job is retried.
                    if (location.isSelected) {
                        try {
                            showForecastNotification(location)
                        } catch (ex: Throwable) {
                            // A failure in the fetch, icon download or decode is logged and the
                            // job is retried.
                            Timber.e(ex)
                            finishJob(true)
                        }
                    } else {
                        finishJob(true)
                    }
                }
                else -> {
                    // The location may not be shown, for example the primary one with location
                    // off, so any posted notification is removed.
                    OngoingNotificationDisplay.clearNotification(this@OngoingNotificationJobService)
                    finishJob(true)
                }
            }
        }
    }

    override fun onStopJob(params: JobParameters): Boolean {
        finishJob(true)
        Timber.d("onStopJob")
        return true
    }

    private fun finishJob(reschedule: Boolean) {
        Timber.d("onFinishJob")
        jobFinished(jobParameters, reschedule)
    }

    private suspend fun showForecastNotification(selectedLocation: Location) {
        // With no forecast URL template there is nothing to fetch, so the job is retried later.
        if (configUtils.weatherForecastDetails.isEmpty()) {
            finishJob(true)
            return
        }

        // The forecast URL template takes "latitude,longitude"
        val locationDetail =
            "${selectedLocation.latitude},${selectedLocation.longitude}"
        // For example, latitude 40.7 and longitude -74.0 give the argument "40.7,-74.0" for the
        // template's format specifier.
        val detailUrl =
            String.format(
                configUtils.weatherForecastDetails,
                locationDetail
            )

        Timber.d("Downloading weather forecast")
        val response = repository.fetchWeatherForecast(detailUrl)

        if (response is NetworkResult.Success) {
            val weatherResponse = response.data
            val iconCode = weatherResponse.currentObservation?.iconCode
            // A blocking download on the IO coroutine; a null iconCode goes to iconUrl as is, and
            // use closes the stream.
            val bitmap = URL(configUtils.iconUrl(iconCode)).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            // The notification is posted on the main dispatcher, and finishJob(false) runs only
            // after that.
            CoroutineScope(Dispatchers.Main).launch {
                OngoingNotificationDisplay.showNotification(
                    this@OngoingNotificationJobService,
                    selectedLocation,
                    weatherResponse,
                    preferenceStorage,
                    bitmap
                )
                finishJob(false)
            }
        } else {
            finishJob(true)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtils.applyLocale(newBase, MarketUtils.appLocale()))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.applyLocale(this, MarketUtils.appLocale())
    }
}
