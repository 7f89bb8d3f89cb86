/*
 * One-method callback contract that receives a VideoEvent on each call.
 */
package com.cylara.news.videoplayer

import com.cylara.news.analytics.adobe.VideoEvent

interface VideoEventListener {
    fun onVideoEvent(videoEvent: VideoEvent)
}
