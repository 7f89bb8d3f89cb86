package com.cylara.news.news

/**
 * The tab the app opens on; [value] is what AppPreferences.homePage stores.
 */
enum class HomePage(val value: String) {
    NEWS("news"),
    VIDEO("video"),
    WEATHER("weather"),
    SCORES("scores"),
    FAST_CHANNEL("fast channel");

    companion object {
        /**
         * The page stored under [value]; nothing stored yet, or an unknown value, gives NEWS.
         */
        fun from(value: String?): HomePage = values().firstOrNull { it.value == value } ?: NEWS
    }
}
