package com.cylara.news.analytics.adobe

enum class OptStatus(private val value: String)
{
    OPTED_IN("opted in"),
    OPTED_OUT("opted out");
    /**
     * toString returns the analytics label, "opted in" or "opted out".
     */
    override fun toString(): String
    {
        return value
    }
}
