package com.cylara.news.analytics.adobe

enum class SwipeDirection(private val value: String)
{
    SWIPE_LEFT("swipe left"),
    SWIPE_RIGHT("swipe right");
    /**
     * toString returns the analytics label, "swipe left" or "swipe right".
     */
    override fun toString(): String
    {
        return value
    }
}
