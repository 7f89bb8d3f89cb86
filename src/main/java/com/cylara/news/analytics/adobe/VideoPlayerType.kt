/*
 * Player kinds reported to analytics; toString returns labels such as "fullplayer", and
 * ARTICLE_PLAYER prints "articleplayer lead".
 */
package com.cylara.news.analytics.adobe

enum class VideoPlayerType(private val value: String)
{
    ARTICLE_PLAYER("articleplayer lead"),
    FULL_PLAYER("fullplayer"),
    LIVE_PLAYER("liveplayer"),
    WEATHER_PLAYER("weatherplayer"),
    FAST_PLAYER("fastplayer");
    override fun toString(): String
    {
        return value
    }
}
