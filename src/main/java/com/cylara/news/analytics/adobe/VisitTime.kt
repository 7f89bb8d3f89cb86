package com.cylara.news.analytics.adobe

enum class VisitTime(private val value: String)
{
    FIRST_VISIT("first visit"),
    LESS_THAN_1_DAY("less than 1 day"),
    LESS_THAN_7_DAYS("less than 7 days"),
    MORE_THAN_7_DAYS("more than 7 days"),
    MORE_THAN_30_DAYS("more than 30 days");
    /**
     * toString returns the analytics label, e.g. "less than 7 days".
     */
    override fun toString(): String
    {
        return value
    }
}
