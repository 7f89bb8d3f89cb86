/*
 * Maps ExoPlayer analytics callbacks onto ComScoreManager calls for the one video described by
 * videoConfig. Play and pause changes start or stop the video, and seeks report the new position.
 * A buffering state followed by a ready state reports a buffer and then a resume. Errors and the
 * ended state both end the video.
 */
package com.cylara.news.videoplayer

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.cylara.news.analytics.comscore.ComScoreManager
import timber.log.Timber

class ComScoreAnalyticsListener(private val comScoreManager: ComScoreManager, private val player: Player, private val videoConfig: VideoConfig) : AnalyticsListener {
    /**
     * Set on STATE_BUFFERING and cleared on the next READY, so playPlayer is sent only when READY
     * follows buffering; it is public, so other code can read or change it.
     */
    var wasPlaying = false
    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        super.onSeekStarted(eventTime)
        // Reports the current playWhenReady at the start of every seek.
        comScoreManager.playVideo(player.playWhenReady)
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        super.onPlayerError(eventTime, error)
        comScoreManager.endVideo()
    }

    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)
        // Other discontinuity reasons, such as automatic transitions, send nothing.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            // Sends the position after the seek together with playWhenReady.
            comScoreManager.setVideoPosition(player.currentPosition, player.playWhenReady)
        }
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        super.onPlaybackStateChanged(eventTime, state)
        when (state) {
            Player.STATE_BUFFERING -> {
                wasPlaying = true
                comScoreManager.bufferPlayer()
            }
            Player.STATE_READY -> if (wasPlaying) {
                wasPlaying = false
                comScoreManager.playPlayer()
            }
            Player.STATE_ENDED -> {
                comScoreManager.endVideo()
            }
        }
    }

    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
        super.onPlayWhenReadyChanged(eventTime, playWhenReady, playbackState)
        if (playWhenReady) {
            Timber.d(player.currentPosition.toString())
            // Every switch to playWhenReady true resends the full video metadata together with the
            // current position.
            comScoreManager.onStartVideo(videoConfig.adConfig.applicationName,
                    videoConfig.title,
                    videoConfig.adConfig.videoAssetId,
                    videoConfig.publishedDate,
                    videoConfig.adConfig.videoDurationInMs,
                    videoConfig.isLiveStream,
                    player.currentPosition)
        } else {
            comScoreManager.stopVideo()
        }
    }
}
