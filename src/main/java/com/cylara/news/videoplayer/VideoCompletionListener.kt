/*
 * One-method callback contract for reporting that a video completed.
 */
package com.cylara.news.videoplayer

interface VideoCompletionListener {
    fun onVideoComplete()
}
