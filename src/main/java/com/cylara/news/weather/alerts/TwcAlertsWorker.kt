/*
 * Runs as a background job that registers or removes this device's weather alert subscriptions
 * with a remote service by posting JSON over HTTP. doWork picks register or unregister from a tag
 * in the input data. Register reads every stored location, sorts the enabled ones into lightning,
 * watch and precipitation lists, wraps them with the push token and device id, and posts them to
 * the configured subscribe URL. Unregister posts a request with no locations to the unsubscribe
 * URL and, if that succeeds, runs the register path in the same run. Each outcome becomes success,
 * retry or failure, and success flags are written to preferences.
 */
package com.cylara.news.weather.alerts

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Location
import com.cylara.news.data.room.model.isPrimaryLocation
import com.cylara.news.network.model.config.LightningAlerts
import com.cylara.news.network.model.config.Notifications
import com.cylara.news.network.model.config.NwsAlerts
import com.cylara.news.network.model.config.PrecipitationAlerts
import com.cylara.news.weather.twcalerts.models.TwcAlertLocation
import com.cylara.news.weather.twcalerts.models.TwcSubscription
import com.cylara.news.weather.twcalerts.models.TwcSubscriptionRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import timber.log.Timber
import java.io.IOException

@HiltWorker
class TwcAlertsWorker @AssistedInject constructor(@Assisted context: Context,
                                                  @Assisted params: WorkerParameters,
                                                  private val preferenceStorage: AppPreferences,
                                                  private val configUtils: ConfigUtils,
                                                  private val locationHelper: LocationHelper) : CoroutineWorker(context, params) {

    /**
     * Obtained once per worker instance from the database singleton and read synchronously in
     * registerAlerts.
     */
    private val locationDao = NbcRoomDatabase.getInstance().getLocationDao()

    /**
     * The whole job runs on the IO dispatcher because the DAO read and OkHttp's execute both block
     * the calling thread.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        if (inputData.getString("twc_alerts_work_tag") == "twc_alerts_work_register") {
            registerAlerts()
        } else if (inputData.getString("twc_alerts_work_tag") == "twc_alerts_work_unregister") {
            unregisterAlerts()
        } else {
            // A missing tag or any other value fails the job without any network call, so
            // WorkManager does not retry it.
            Result.failure()
        }
    }

    /**
     * Registers the alerts of all enabled locations.
     * @return SUCCESS when the request succeeded, RETRY when it failed, FAILURE when it could not be built.
     */
    private fun registerAlerts(): Result {

        // Every stored location is read here; filtering by the enabled flag and by location
        // services happens in buildRegistrationJson.
        val allLocations = locationDao.getAllLocations()

        var subscribeUrl: String? = null
        var json: String? = null
        // If building the JSON throws, json stays null and the URL is never read, so the method
        // returns failure rather than retry.
        try {
            json = buildRegistrationJson(this.applicationContext, preferenceStorage, getNotificationsConfig()!!, allLocations)
            subscribeUrl = getNotificationsConfig()?.endpoints?.twcSubscribeUrl
        } catch (ex: IllegalArgumentException) {
            Timber.e(ex)
        } catch (ex: JSONException) {
            Timber.e(ex)
        }

        // A subscribe URL missing from the config also ends in failure.
        if (subscribeUrl != null && json != null) {
            Timber.d("Register TWC alerts - %s", json)

            try {
                val response = postSubscription(subscribeUrl, json)
                // Only the status is read; closing the unread body frees its connection.
                response.close()
                // Only a 2xx status sets the registered flag; non-2xx responses and IOExceptions
                // both reach the retry below.
                if (response.isSuccessful) {
                    Timber.d("Register TWC alerts Success")
                    preferenceStorage.registeredForTwcAlerts = true
                    return Result.success()
                }
            } catch (ex: IOException) {
                Timber.w(ex)
            }

            return Result.retry()
        }

        return Result.failure()
    }

    /**
     * Unregisters all alerts and, on success, registers the current locations again.
     * @return SUCCESS when both requests succeeded, RETRY when one failed, FAILURE when one could not be built.
     */
    private fun unregisterAlerts(): Result {

        var unSubscribeUrl: String? = null
        var json: String? = null
        try {
            json = buildUnsubscribeJson(preferenceStorage, getNotificationsConfig()!!)
            unSubscribeUrl = getNotificationsConfig()?.endpoints?.twcUnsubscribeUrl
        } catch (ex: IllegalArgumentException) {
            Timber.e(ex)
        } catch (ex: JSONException) {
            Timber.e(ex)
        }

        if (unSubscribeUrl != null && json != null) {
            Timber.d("Unregister All TWC alerts- %s", json)

            try {
                val response = postSubscription(unSubscribeUrl, json)
                // Only the status is read; closing the unread body frees its connection.
                response.close()
                if (response.isSuccessful) {
                    Timber.d("Unregister All TWC alerts Success")
                    // The flag is set as soon as the unsubscribe succeeds, before re-registration
                    // runs; the registerAlerts result below becomes this job's result, so a failed
                    // re-registration yields retry or failure even though the unsubscribe went
                    // through.
                    preferenceStorage.twcOneTimeUnsubscribe = true

                    // Register again
                    return registerAlerts()
                }
            } catch (ex: IOException) {
                Timber.w(ex)
            }

            return Result.retry()
        }

        return Result.failure()
    }

    /**
     * Posts the subscription JSON to the given URL.
     */
    @Throws(IOException::class)
    private fun postSubscription(subscribeUrl: String, json: String): Response {

        val request = Request.Builder()
                .url(subscribeUrl)
                .post(json.toRequestBody(JSON_MEDIA_TYPE))
                .build()

        // A new OkHttpClient is created for every call.
        val client = OkHttpClient()

        // execute blocks until the response arrives; network errors throw IOException, while HTTP
        // error statuses come back as a Response the caller checks.
        return client.newCall(request).execute()
    }

    /**
     * Sends one entry per type id, 3, 5, 7 and 8, each from a builder with no setter calls, so no
     * locations are attached; 3, 7 and 8 are the ids the registration builders below use. Throws
     * JSONException if serialization fails.
     */
    @Throws(JSONException::class)
    fun buildUnsubscribeJson(preferenceStorage: AppPreferences, notificationsConfig: Notifications): String {

        val settings = ArrayList<TwcSubscription>()
        settings.add(TwcSubscription.Builder(3).build())
        settings.add(TwcSubscription.Builder(5).build())
        settings.add(TwcSubscription.Builder(7).build())
        settings.add(TwcSubscription.Builder(8).build())

        return createSubscriptionRequest(preferenceStorage, notificationsConfig, settings).toJson().toString()
    }

    /**
     * Puts each enabled location into zero to three lists by its NWS, lightning and precipitation
     * switches; for example, an enabled non-primary location with NWS and precipitation on but
     * lightning off lands in the watch and precipitation lists only. The primary location is
     * dropped entirely when location services are off, even if it is enabled. All three category
     * entries are always sent, empty ones included.
     */
    @Throws(JSONException::class)
    private fun buildRegistrationJson(context: Context, preferenceStorage: AppPreferences, notificationsConfig: Notifications, allLocations: List<Location>): String {

        val lightningAlertAreas = ArrayList<TwcAlertLocation>()
        val severeWatchAreas = ArrayList<TwcAlertLocation>()
        val precipitationAreas = ArrayList<TwcAlertLocation>()

        // Include the enabled locations; the primary location only if location is enabled.
        allLocations.filter { it.isEnabled }.forEach { location: Location ->
            if (location.isPrimaryLocation() && !locationHelper.isLocationEnabled(context)) return@forEach

            // Prepare location data
            val wxLocation = TwcAlertLocation.fromLocation(location)

            // Populate the areas for each category.
            if (location.isNWSAlertOn) severeWatchAreas.add(wxLocation)
            if (location.isLightningAlertOn) lightningAlertAreas.add(wxLocation)
            if (location.isPrecipitationAlertOn) precipitationAreas.add(wxLocation)
        }

        val settings = ArrayList<TwcSubscription>()
        settings.add(buildLightningSettings(notificationsConfig.lightningAlerts!!, lightningAlertAreas))
        settings.add(buildWatchSettings(notificationsConfig.nwsAlerts!!, severeWatchAreas))
        settings.add(buildPrecipitationSettings(notificationsConfig.precipitationAlerts!!, precipitationAreas))

        return createSubscriptionRequest(preferenceStorage, notificationsConfig, settings).toJson().toString()
    }

    /**
     * With an empty list only the type id is set, so the category is sent without subtype or
     * locations.
     */
    private fun buildWatchSettings(severeAlertSettings: NwsAlerts, locationList: ArrayList<TwcAlertLocation>): TwcSubscription {

        val builder = TwcSubscription.Builder(7)

        // Set push parameters.
        if (locationList.isNotEmpty()) {
            builder.subtype(severeAlertSettings.subtype).locations(locationList)
        }

        return builder.build()
    }

    /**
     * As with the watch settings, frequency and start time are set only when at least one location
     * is present.
     */
    private fun buildPrecipitationSettings(precipitationAlertSettings: PrecipitationAlerts, locationList: ArrayList<TwcAlertLocation>): TwcSubscription {

        val builder = TwcSubscription.Builder(8)

        if (locationList.isNotEmpty()) {
            builder.frequency(precipitationAlertSettings.frequency)
                    .maxStartTime(precipitationAlertSettings.maxStartTime)
                    .locations(locationList)
        }

        return builder.build()
    }

    /**
     * Range and subtype are attached only when at least one location has lightning alerts on.
     */
    private fun buildLightningSettings(lightningAlertSettings: LightningAlerts, locationList: ArrayList<TwcAlertLocation>): TwcSubscription {

        val builder = TwcSubscription.Builder(3)

        // Set push parameters.
        if (locationList.isNotEmpty()) {
            builder.maxRange(lightningAlertSettings.maxRange).subtype(lightningAlertSettings.subtype).locations(locationList)
        }

        return builder.build()
    }

    /**
     * A null push token or device id becomes an empty string, so the request always gets non-null
     * values for both.
     */
    private fun createSubscriptionRequest(preferenceStorage: AppPreferences,
                                           notificationsConfig: Notifications, settings: ArrayList<TwcSubscription>): TwcSubscriptionRequest {

        return TwcSubscriptionRequest(notificationsConfig.androidSiteCode.toString(),
                preferenceStorage.fcmToken.orEmpty(),
                preferenceStorage.uniqueDeviceId.orEmpty(),
                pushSettings = settings)
    }

    /**
     * Read fresh on each call; both registerAlerts and unregisterAlerts call it twice, once for
     * the JSON and once for the URL.
     */
    private fun getNotificationsConfig(): Notifications? {
        return configUtils.getNotifications()
    }

    companion object {

        /**
         * Null only if the string cannot be parsed as a media type; toRequestBody accepts a null
         * type.
         */
        val JSON_MEDIA_TYPE: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
