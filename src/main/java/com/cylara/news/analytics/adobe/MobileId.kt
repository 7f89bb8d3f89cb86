package com.cylara.news.analytics.adobe

enum class MobileId(private val value: String)
{
    TABLET("tablet"),
    PHONE("phone");
    /**
     * toString returns the analytics label, "tablet" or "phone".
     */
    override fun toString(): String
    {
        return value
    }
}
