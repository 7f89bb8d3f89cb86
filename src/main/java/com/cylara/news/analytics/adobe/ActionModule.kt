package com.cylara.news.analytics.adobe

enum class ActionModule(private val value: String)
{
    TOP_RADAR_LAYER("top radar layer"),
    BOTTOM_RADAR_LAYER("bottom radar layer"),
    RADAR_VIEW("radar view"),
    OVERLAY_TOGGLE("overlay toggle"),
    PAGE_SWIPE("page swipe");
    /**
     * toString returns the analytics label, e.g. "page swipe".
     */
    override fun toString(): String
    {
        return value
    }
}
