/*
 * Player actions passed to trackVideoClickAction; toString returns the spaced label, such as "full
 * screen" for FULL_SCREEN or "pip x" for PIP_X.
 */
package com.cylara.news.analytics.adobe

enum class VideoClickType(private val value: String)
{
    PLAY("play"),
    PAUSE("pause"),
    FULL_SCREEN("full screen"),
    COLLAPSE_SCREEN("collapse screen"),
    CLOSED_CAPTION("closed caption"),
    MUTE("mute"),
    MENU("menu"),
    PIP("pip"),
    PIP_X("pip x"),
    PIP_OFF("pip off");
    override fun toString(): String
    {
        return value
    }
}
