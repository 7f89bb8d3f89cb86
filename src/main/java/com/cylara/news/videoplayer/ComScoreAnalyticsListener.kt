package com.cylara.news.videoplayer

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.b
import com.google.android.exoplayer2.z2
import com.cylara.news.analytics.comscore.ComScoreManager

class ComScoreAnalyticsListener(private val comScoreManager: ComScoreManager, private val player: z2, private val videoConfig: VideoConfig) : b {
    /**
     * Set on buffering and cleared on ready, so playPlayer fires only when ready follows a
     * buffering state.
     */
    var wasPlaying = false
    override fun D(eventTime: b.a) {
        super.D(eventTime)
        comScoreManager.playVideo(player.A())
    }

    override fun R(eventTime: b.a, error: PlaybackException) {
        super.R(eventTime, error)
        comScoreManager.error()
    }

    override fun o0(eventTime: b.a, oldPosition: z2.e, newPosition: z2.e, reason: Int) {
        super.o0(eventTime, oldPosition, newPosition, reason)
        // seek
        if (reason == 1) {
            // Sends the position after the seek together with player.A().
            comScoreManager.setVideoPosition(player.currentPosition, player.A())
        }
    }

    override fun q(eventTime: b.a, state: Int) {
        super.q(eventTime, state)
        when (state) {
            // buffering
            2 -> {
                wasPlaying = true
                comScoreManager.bufferPlayer()
            }
            // ready
            3 -> if (wasPlaying) {
                wasPlaying = false
                comScoreManager.playPlayer()
            }
            // ended
            4 -> {
                comScoreManager.error()
            }
        }
    }

    override fun y(eventTime: b.a, playWhenReady: Boolean, playbackState: Int) {
        super.y(eventTime, playWhenReady, playbackState)
        if (playWhenReady) {
            // Starting playback passes the current position as the start point, while pausing
            // calls stopVideo.
            timber.log.a.a_4.a(player.currentPosition.toString())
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
