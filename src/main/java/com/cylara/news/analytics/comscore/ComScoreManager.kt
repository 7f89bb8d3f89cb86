package com.cylara.news.analytics.comscore

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.ContentType
import com.comscore.streaming.StreamingAnalytics
import com.cylara.news.R
import com.cylara.news.config.ConfigUtils

/**
 * comScore audience and video measurement: [initialize] starts the SDK once, the rest report one
 * video's playback through a streaming session.
 */
class ComScoreManager(private val context: Context, configUtils: ConfigUtils) {

    private var started = false

    // Made when the first video starts, so screens without video measure no playback.
    private var streamingAnalytics: StreamingAnalytics? = null

    // The asset of the current playback session; a new asset starts a new session.
    private var assetId: String? = null

    /**
     * Starts comScore under the app's publisher id, named [applicationName] from the config; later
     * calls do nothing.
     */
    fun initialize(applicationName: String?) {
        if (started) return
        Analytics.getConfiguration().addClient(
            PublisherConfiguration.Builder().publisherId(context.getString(R.string.comscore_publisher_id)).build()
        )
        applicationName?.let { Analytics.getConfiguration().setApplicationName(it) }
        Analytics.start(context.applicationContext)
        started = true
    }

    /** The user's consent to the sale of personal data, sent with every later measurement. */
    fun setConsent(granted: Boolean) {
        Analytics.getConfiguration().getPublisherConfiguration(context.getString(R.string.comscore_publisher_id))
            ?.setPersistentLabel("cs_ucfr", if (granted) "1" else "0")
        if (started) Analytics.notifyHiddenEvent()
    }

    /** A user chose to play a video. */
    fun notifyPlay() = Analytics.notifyUxActive()

    fun onStartVideo(appName: String, title: String, assetId: String, publishedDate: String, durationMs: Long, isLive: Boolean, positionMs: Long) {
        if (!started) return
        val streaming = streamingAnalytics ?: StreamingAnalytics().also { streamingAnalytics = it }
        if (assetId != this.assetId) {
            this.assetId = assetId
            streaming.createPlaybackSession()
            streaming.setMetadata(
                ContentMetadata.Builder()
                    .uniqueId(assetId)
                    .publisherName(appName)
                    .episodeTitle(title)
                    .customLabels(mapOf("published" to publishedDate))
                    .mediaType(if (isLive) ContentType.LIVE else ContentType.SHORT_FORM_ON_DEMAND)
                    .length(if (isLive) 0 else durationMs)
                    .build()
            )
        }
        streaming.startFromPosition(positionMs)
        streaming.notifyPlay()
    }

    fun playVideo(playWhenReady: Boolean) {
        if (playWhenReady) streamingAnalytics?.notifyPlay()
    }

    fun stopVideo() {
        streamingAnalytics?.notifyPause()
        Analytics.notifyUxInactive()
    }

    fun bufferPlayer() {
        streamingAnalytics?.notifyBufferStart()
    }

    fun playPlayer() {
        streamingAnalytics?.notifyBufferStop()
        streamingAnalytics?.notifyPlay()
    }

    /** After a seek: playback goes on from [positionMs], playing again if [playWhenReady]. */
    fun setVideoPosition(positionMs: Long, playWhenReady: Boolean) {
        val streaming = streamingAnalytics ?: return
        streaming.notifySeekStart()
        streaming.startFromPosition(positionMs)
        if (playWhenReady) streaming.notifyPlay()
    }

    /** Ends the playback session; the next start of the same asset opens a new one. */
    fun endVideo() {
        streamingAnalytics?.notifyEnd()
        assetId = null
    }
}
