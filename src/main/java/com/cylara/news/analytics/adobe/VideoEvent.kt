/*
 * Labels for video progress events: a start, quarter-point milestones and NONE, each rendered by
 * toString as its label string.
 */
package com.cylara.news.analytics.adobe

enum class VideoEvent(private val value: String)
{
    VIDEO_START("video start"),
    VIDEO_25_PERCENTILE("video 25%"),
    VIDEO_50_PERCENTILE("video 50%"),
    VIDEO_75_PERCENTILE("video 75%"),
    NONE("none");
    /**
     * toString returns the analytics label, e.g. "video 25%".
     */
    override fun toString(): String
    {
        return value
    }
}
