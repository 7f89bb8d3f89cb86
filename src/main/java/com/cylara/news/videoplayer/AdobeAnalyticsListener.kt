/*
 * Forwards ExoPlayer analytics callbacks to an AnalyticsTracker and keeps a small amount of state
 * between events. Format and dropped-frame callbacks update the stored width and height, then
 * resend both through trackTimeSpent followed by trackForeground. While the player is loading,
 * progressRunnable runs on a main-thread handler and reposts itself every second as long as the
 * player is playing. Each run sends the position in whole seconds through trackScrollDepth.
 */
package com.cylara.news.videoplayer

import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.cylara.news.analytics.adobe.AnalyticsTracker
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AdobeAnalyticsListener(
        private val adobeManager: AnalyticsTracker,
        private val player: Player
) : AnalyticsListener {

    /**
     * Set on STATE_BUFFERING and cleared on the next STATE_READY, so trackPause fires only for a
     * READY that follows buffering.
     */
    private var isBuffering = false
    private var hasEnded = false
    private var width = 0
    private var height = 0
    /**
     * Reused as the out-parameter for getPeriod, so no Period is allocated on each position read.
     */
    private var period: Timeline.Period = Timeline.Period()
    /**
     * Bound to the main looper, so progressRunnable and reportProgress run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val progressRunnable: Runnable
    init {
        progressRunnable = Runnable {
            reportProgress()
        }
    }
    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, width: Int, elapsed: Long) {
        super.onDroppedVideoFrames(eventTime, width, elapsed)
        this.width = width
        reportPlayerDimensions()
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        super.onPlayerError(eventTime, error)
        adobeManager.trackError(error.errorCode.toString() + "-" + error.errorCodeName)
    }

    private fun reportPlayerDimensions() {
        adobeManager.trackTimeSpent(width.toLong(), height.toLong())
        adobeManager.trackForeground()
    }

    override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, evaluation: DecoderReuseEvaluation?) {
        super.onVideoInputFormatChanged(eventTime, format, evaluation)
        height = format.height
        reportPlayerDimensions()
    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        super.onIsLoadingChanged(eventTime, isLoading)
        if (isLoading) {
            handler.post(progressRunnable)
        } else {
            // Cancels any pending report and sends one last position, so the point where loading
            // stopped is recorded.
            handler.removeCallbacks(progressRunnable)
            adobeManager.trackScrollDepth(playbackPositionSeconds)
        }
    }

    private fun reportProgress() {
        adobeManager.trackScrollDepth(playbackPositionSeconds)
        // The loop stops once playback is not playing, and the next loading start restarts it.
        if (player.isPlaying) scheduleProgressUpdate()
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        super.onPlaybackStateChanged(eventTime, state)
        when (state) {
            Player.STATE_BUFFERING -> {
                isBuffering = true
                adobeManager.endSession()
            }
            Player.STATE_READY -> if (isBuffering) {
                isBuffering = false
                adobeManager.trackPause()
            }
            Player.STATE_ENDED -> {
                hasEnded = true
                adobeManager.trackReset()
            }
        }
    }

    /**
     * With playWhenReady set, the adjusted position is used, otherwise the raw position; either is
     * truncated to whole seconds, so 65999 ms gives 65.0.
     */
    val playbackPositionSeconds: Double
        get() = TimeUnit.MILLISECONDS.toSeconds( if (player.playWhenReady) getAdjustedPosition(player) else player.currentPosition).toDouble()

    private fun getAdjustedPosition(player: Player): Long {
        val currentPosition = player.currentPosition
        val timeline = player.currentTimeline
        // An empty timeline has no period to look up, so the raw position is returned unchanged.
        return if (!timeline.isEmpty) currentPosition - timeline.getPeriod(player.currentPeriodIndex, period).positionInWindowMs else currentPosition
    }

    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
        super.onPlayWhenReadyChanged(eventTime, playWhenReady, playbackState)
        // Any play or pause change clears the ended flag.
        hasEnded = false
        if (playWhenReady) {
            Timber.d(player.currentPosition.toString())
            adobeManager.trackWeatherRefresh()
        } else {
            adobeManager.startSession()
        }
    }

    private fun scheduleProgressUpdate() {
        handler.postDelayed(progressRunnable, 1000)
    }
}
