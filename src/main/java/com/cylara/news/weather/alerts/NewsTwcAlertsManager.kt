/*
 * Keeps the device's weather alert subscription in line with a stored preference by scheduling
 * one-time WorkManager jobs that run TwcAlertsWorker. initialize returns at once when the market
 * has alerts disabled. Otherwise it first makes sure an FCM token is stored, fetching one
 * asynchronously if needed, and only then chooses between registering and unregistering. Both
 * choices enqueue the same worker under different unique names, and that name is also passed to
 * the worker as input data.
 */
package com.cylara.news.weather.alerts

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class NewsTwcAlertsManager(
    private val preferenceStorage: AppPreferences,
    private val workManager: WorkManager
) :
    TwcAlertsManager {

    init {
        Timber.d("FCM Token (init) - %s", preferenceStorage.fcmToken.toString())
    }

    override fun initialize() {
        if (MarketUtils.isTwcAlertsDisabled())
            return

        // A null token triggers a fetch from Firebase. A stored token is reused and the
        // subscription update runs immediately.
        if (preferenceStorage.fcmToken == null) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                onTokenRetrieved(it)
            }
        } else {
            updateSubscriptionInternal()
        }
    }

    private fun onTokenRetrieved(task: Task<String>) {
        // On failure nothing is stored, so the next initialize call asks for a token again.
        if (task.isSuccessful) {
            preferenceStorage.fcmToken = task.result
            updateSubscriptionInternal()
        } else {
            Timber.e(task.exception, "Failed retrieving FCM Token - ")
        }
    }

    /**
     * Returns the launched Job at once; the caller does not wait for the work to be enqueued.
     */
    override fun registerAlerts() = CoroutineScope(Dispatchers.IO).launch {
        scheduleTwcWork("twc_alerts_work_register")
    }

    suspend fun scheduleTwcWork(uniqueWorkName: String) = withContext(Dispatchers.IO) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val inputData = Data
            .Builder()
            .putString("twc_alerts_work_tag", uniqueWorkName)
            .build()

        // With linear backoff, each retry waits 10 s more than the last one: 10 s, then 20 s, then
        // 30 s.
        val twcAlertsWorkRequest = OneTimeWorkRequestBuilder<TwcAlertsWorker>()
            .setConstraints(constraints)
            .setInputData(inputData)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR, 10000,
                TimeUnit.MILLISECONDS
            )
            .build()

        // REPLACE cancels any pending job with the same name, so repeated calls leave at most one
        // register job and one unregister job queued.
        workManager.enqueueUniqueWork(
            uniqueWorkName,
            ExistingWorkPolicy.REPLACE,
            twcAlertsWorkRequest
        )

        // The returned id lets a caller observe this job's progress through WorkManager.
        return@withContext twcAlertsWorkRequest.id
    }

    override fun unregisterAllAlerts() = CoroutineScope(Dispatchers.IO).launch {
        scheduleTwcWork("twc_alerts_work_unregister")
    }

    private fun updateSubscriptionInternal() {
        Timber.d("FCM Token (updateSubscriptionInternal) - %s", preferenceStorage.fcmToken.toString())
        if (!preferenceStorage.twcOneTimeUnsubscribe) unregisterAllAlerts() else registerAlerts()
    }
}
