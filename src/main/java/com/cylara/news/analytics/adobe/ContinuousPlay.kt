package com.cylara.news.analytics.adobe

enum class ContinuousPlay(private val value: String)
{
    FIRST_PLAY("first play"),
    CONTINUOUS_PLAY("continuous play"),
    CAROUSEL_CLICK("carousel click");
    /**
     * toString returns the analytics label, e.g. "continuous play".
     */
    override fun toString(): String
    {
        return value
    }
}
