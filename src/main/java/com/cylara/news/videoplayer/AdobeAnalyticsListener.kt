package com.cylara.news.videoplayer

import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.b
import com.google.android.exoplayer2.decoder.g
import com.google.android.exoplayer2.m1
import com.google.android.exoplayer2.s3
import com.google.android.exoplayer2.z2
import com.cylara.news.analytics.adobe.AnalyticsTracker
import java.util.concurrent.TimeUnit

class AdobeAnalyticsListener(
        private val adobeManager: AnalyticsTracker,
        private val player: z2
) : b {

    private var isBuffering = false
    private var hasEnded = false
    private var width = 0
    private var height = 0
    /**
     * Reused on each position lookup instead of allocating a new object every time.
     */
    private var window: s3.b = s3.b()
    private val handler = Handler(Looper.getMainLooper())
    private val progressRunnable: Runnable
    /**
     * Built once so removeCallbacks cancels the same Runnable instance that was posted.
     */
    init {
        progressRunnable = Runnable {
            reportProgress()
        }
    }
    override fun u(eventTime: b.a, width: Int, elapsed: Long) {
        super.u(eventTime, width, elapsed)
        // Width and height arrive through separate callbacks. Each report sends the latest of
        // both, and each stays 0 until it is first set.
        this.width = width
        reportPlayerDimensions()
    }

    override fun R(eventTime: b.a, error: PlaybackException) {
        super.R(eventTime, error)
        adobeManager.trackError(error.a_4.toString() + "-" + error.d())
    }

    private fun reportPlayerDimensions() {
        adobeManager.trackTimeSpent(width, height)
        adobeManager.trackForeground()
    }

    override fun A(eventTime: b.a, format: m1, evaluation: g?) {
        super.A(eventTime, format, evaluation)
        height = format.h
        reportPlayerDimensions()
    }

    override fun j0(eventTime: b.a, isLoading: Boolean) {
        super.j0(eventTime, isLoading)
        // When loading starts, a progress report runs at once. When it stops, pending reports are
        // cancelled and one final report is sent.
        if (isLoading) {
            handler.post(progressRunnable)
        } else {
            handler.removeCallbacks(progressRunnable)
            adobeManager.trackScrollDepth(playbackPositionSeconds.toDouble())
        }
    }

    private fun reportProgress() {
        adobeManager.trackScrollDepth(playbackPositionSeconds.toDouble())
        // Reschedules itself every 1000 ms, only while the player is playing.
        if (player.isPlaying) scheduleProgressUpdate()
    }

    override fun q(eventTime: b.a, state: Int) {
        super.q(eventTime, state)
        when (state) {
            // buffering
            2 -> {
                isBuffering = true
                adobeManager.endSession()
            }
            // ready
            3 -> if (isBuffering) {
                isBuffering = true
                adobeManager.trackPause()
            }
            // ended
            4 -> {
                hasEnded = true
                adobeManager.trackReset()
            }
        }
    }

    val playbackPositionSeconds: Double
        get() = TimeUnit.MILLISECONDS.toSeconds( if (player.Y()) getAdjustedPosition(player) else player.currentPosition).toDouble()

    private fun getAdjustedPosition(player: z2): Long {
        val currentPosition = player.currentPosition
        val timeline = player.t()
        // An empty timeline leaves the position unchanged.
        return if (!timeline.u()) currentPosition - timeline.j(player.C(), window).q() else currentPosition
    }

    override fun y(eventTime: b.a, playWhenReady: Boolean, playbackState: Int) {
        super.y(eventTime, playWhenReady, playbackState)
        // Cleared on every play-when-ready change, including one that follows the ended state.
        hasEnded = false
        if (playWhenReady) {
            timber.log.a.a_4.a(player.currentPosition.toString())
            adobeManager.trackWeatherRefresh()
        } else {
            adobeManager.startSession()
        }
    }

    private fun scheduleProgressUpdate() {
        handler.postDelayed(progressRunnable, 1000)
    }
}
