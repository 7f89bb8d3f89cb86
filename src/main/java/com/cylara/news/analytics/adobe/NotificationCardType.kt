package com.cylara.news.analytics.adobe

enum class NotificationCardType(private val value: String)
{
    BREAKING_CARD("breaking card"),
    EXCLUSIVE_CARD("exclusive card"),
    LIVE_BROADCAST_CARD("live broadcast card");
    /**
     * toString returns the analytics label, e.g. "breaking card".
     */
    override fun toString(): String
    {
        return value
    }
}
