package com.cylara.news.analytics.adobe

enum class VisitorType(private val value: String)
{
    OLD("repeat"),
    NEW("new");
    /**
     * toString returns the analytics label, "new" or "repeat".
     */
    override fun toString(): String
    {
        return value
    }
}
