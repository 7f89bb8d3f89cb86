package com.cylara.news.analytics.adobe

enum class Orientation(private val value: String)
{
    LANDSCAPE("landscape"),
    PORTRAIT("portrait");
    /**
     * toString returns the analytics label, "landscape" or "portrait".
     */
    override fun toString(): String
    {
        return value
    }
}
