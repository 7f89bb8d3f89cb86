package com.cylara.news.core.extensions

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.ongoingnotification.OngoingNotificationJobService
import com.cylara.news.R

/**
 * Schedules the ongoing notification job service.
 */
fun Context.scheduleOngoingNotificationJob(preferenceStorage: AppPreferences) {
    if (preferenceStorage.isOngoingNotificationEnabled && !MarketUtils.isWeatherDisabled()) {
        // Bootstrap the JobInfo by binding it to our service
        val builder = JobInfo.Builder(
            12,
            ComponentName(this, OngoingNotificationJobService::class.java))

        // Set the period (interval is in minutes)
        builder.setPeriodic(
            preferenceStorage.onGoingRefreshInterval * 60 * 1000L)

        // Back off if the job fails
        builder.setBackoffCriteria(
            180000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL)

        // Only execute if there is a network connection
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)

        // Persisted across reboot
        builder.setPersisted(true)

        // Start the job
        val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Scheduling with job id 12 replaces any job already scheduled under that id;
        // cancelOngoingNotificationJob relies on the same id.
        jobScheduler.schedule(builder.build())
    }
}

/**
 * Cancels the job service and clears the ongoing notification.
 */
fun Context.cancelOngoingNotificationJob() {
    (getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler)
        ?.cancel(12)
    // 328 is the ongoing notification id; it stays shown after the job is cancelled unless removed
    // here.
    NotificationManagerCompat.from(this)
        .cancel(328)
}

/** Schedules the app's periodic jobs (the ongoing weather notification) as the preferences ask. */
fun Context.scheduleJobs(preferenceStorage: AppPreferences) {
    scheduleOngoingNotificationJob(preferenceStorage)
}
