/*
 * Page templates reported to analytics; toString gives the label, not the constant name, so
 * SECTION_LANDING prints "section landing page" and GENERAL_ARTICLE prints "article - general".
 */
package com.cylara.news.analytics.adobe

enum class Template(private val value: String)
{
    TOP_NEWS("top news"),
    WEATHER_LANDING("weather landing"),
    SECTION_LANDING("section landing page"),
    LATEST("latest"),
    ALERT_INBOX("alert inbox"),
    GENERAL_ARTICLE("article - general"),
    SEARCH_LANDING("search landing"),
    VIDEOS("videos"),
    GENERAL_VIDEO("video - general"),
    GALLERY("gallery"),
    SCORES("scores"),
    FAST("fast channel");
    override fun toString(): String
    {
        return value
    }
}
