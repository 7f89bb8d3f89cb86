/*
 * Content types reported to analytics; toString returns the label rather than the constant name,
 * so ARTICLE prints "app article".
 */
package com.cylara.news.analytics.adobe

enum class ContentType(private val value: String)
{
    HOME("home"),
    WEATHER("weather"),
    SECTION("section"),
    ARTICLE("app article"),
    ARTICLE_LEAD_VIDEO("app article video embed"),
    SEARCH_PAGE("search page"),
    SETTINGS("settings"),
    VIDEO("video"),
    SCORES("scores"),
    GALLERY("gallery"),
    FAST("fast channel");
    override fun toString(): String
    {
        return value
    }
}
