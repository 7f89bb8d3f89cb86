/*
 * Polls a player every 2 s on the main looper and reports playback milestones to a listener. Each
 * handleMessage call posts another what=1 message, so one incoming message keeps the loop running.
 * The player and listener are weakly held and may be gone on any tick. mileStoneCount links the
 * two branches: while it is 0 and the player is playing, the first branch waits for the position
 * to leave 0, and otherwise the second branch compares the count with milestoneFor.
 */
package com.cylara.news.videoplayer

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.cylara.news.analytics.adobe.VideoEvent
import com.cylara.news.videoplayer.view.NbcPlayerView
import java.lang.ref.WeakReference

class ProgressHandler(player: NbcPlayerView?, listener: VideoEventListener?) : Handler(Looper.getMainLooper()) {
    private val listenerRef = WeakReference(listener)
    private val playerRef = WeakReference(player)
    /**
     * Last milestone reported, on milestoneFor's 0–5 scale; 0 means VIDEO_START has not fired yet.
     */
    private var mileStoneCount = 0

    override fun handleMessage(msg: Message) {
        val player = playerRef.get()
        if (player?.playWhenReady == true && mileStoneCount == 0) {
            val currentPosition = player.currentPosition
            // While playing at position 0, polls again every 2 s. Once the position moves,
            // VIDEO_START fires once and the next polls track the milestones below.
            if (currentPosition == 0L) {
                sendMessageDelayed(this.obtainMessage(1), 2000)
            } else if (mileStoneCount == 0) {
                listenerRef.get()?.onVideoEvent(VideoEvent.VIDEO_START)
                mileStoneCount = 1
                sendMessageDelayed(this.obtainMessage(1), 2000)
            }
        } else {
            val duration = player?.duration
            if (duration != 0L) {
                val currentMilestoneCount = milestoneFor(player)
                // Only the next milestone's event fires, then the count jumps: at 1 with the
                // position at 60% of the duration, milestoneFor gives 3, VIDEO_25_PERCENTILE fires
                // and the count becomes 3.
                if (mileStoneCount < currentMilestoneCount) {
                    mileStoneCount++
                    listenerRef.get()?.onVideoEvent(
                        when (mileStoneCount) {
                            1 -> VideoEvent.VIDEO_START
                            2 -> VideoEvent.VIDEO_25_PERCENTILE
                            3 -> VideoEvent.VIDEO_50_PERCENTILE
                            4 -> VideoEvent.VIDEO_75_PERCENTILE
                            else -> VideoEvent.NONE
                        }
                    )
                    mileStoneCount = currentMilestoneCount
                }
            }
            sendMessageDelayed(this.obtainMessage(1), 2000)
        }
    }

    // Milestones reached: 5 at the end, then 4, 3, 2, 1 from 75%, 50%, 25% and 0% of the duration.
    fun milestoneFor(player: NbcPlayerView?): Int {
        val duration = player?.duration ?: 0L
        val currentPosition = player?.currentPosition ?: 0L
        val percentileCount = 5
        // Example: duration 100000 with position 30000 fails at 100%, 75% and 50%, then returns 2
        // at 25%.
        if (duration <= 0)
            return 0
        var percent = 1f
        var count = percentileCount
        while (percent >= 0f) {
            if (currentPosition >= duration * percent) {
                return count
            }
            percent -= 0.25f
            count--
        }
        return count
    }
}
