package com.cylara.news.config

import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.network.model.config.Team
import java.util.concurrent.TimeUnit

/**
 * Reads the app's settings out of the config last saved in the data store. Until a config has
 * been saved, every URL is empty and every list empty or null.
 */
class ConfigUtils(private val dataStore: ConfigStore) {

    private val config get() = dataStore.configFlow().value
    private val configurations get() = config?.configurations

    fun isReady(): Boolean = config != null

    fun isConfigLoaded(): Boolean = isReady()

    /** The station's web domain; pages on it are the app's own. */
    val domain: String get() = configurations?.domain.orEmpty()

    val webHost: String? get() = configurations?.domain

    fun getTabBarItems(): List<TabBarItem>? = configurations?.navigation?.tabBar

    /** The tab bar item of the watch tab, whose endpoint gives the watch page. */
    fun getWatchConfig(): TabBarItem? =
        getTabBarItems()?.firstOrNull { it.uri?.contains("://tab/watch") == true }

    /** How long (ms) the watch page stays fresh, from the config's video hub cache time (s). */
    fun getWatchRefreshInterval(): Long = TimeUnit.SECONDS.toMillis(configurations?.cache?.videoHub ?: 0L)

    fun getTeams(): List<Team> = configurations?.teams.orEmpty()

    fun getSettingsLinks() = configurations?.urls

    fun getComScoreConfig(): String? = configurations?.comscoreApplicationName

    fun getOneTrustConfig() = configurations?.ccpa

    fun getHomeConfig() = configurations

    fun getNotifications() = configurations?.weather?.notifications

    /** URL pattern of one content item; the content id fills its %s. */
    val contentApiUrl: String get() = configurations?.endpoints?.content.orEmpty()

    fun getApiBaseUrl(): String = contentApiUrl

    /** URL pattern of a section's feed; the section id fills its %s. */
    val sectionUrl: String get() = configurations?.endpoints?.section.orEmpty()

    /** URL pattern of a news search; the query text fills its %s. */
    val searchUrl: String get() = configurations?.endpoints?.search.orEmpty()

    /** URL pattern of the weather forecast; "latitude,longitude" fills its %s. */
    val weatherForecastDetails: String get() = configurations?.weather?.dataEndpoint.orEmpty()

    fun iconUrl(iconCode: Int?): String =
        configurations?.assets?.weatherIcons.orEmpty().format(iconCode)

    /** The station logo for a "dark" or "light" background. */
    fun brandImageUrl(type: String): String? = configurations?.assets?.stationLogo?.format(type)

    fun fastLogoUrl(): String = configurations?.assets?.fastLogo.orEmpty()

    /** Whether the next videos play on when one ends. */
    val isContinuousPlayEnabled: Boolean get() = config?.featureFlags?.videoContinuousPlay?.android == true

    fun isVideoAdEnabled(): Boolean = !configurations?.advertising?.freewheelSiteSection.isNullOrEmpty()

    /** Video controls start hidden where videos play on their own. */
    fun isHiddenByDefault(): Boolean = config?.featureFlags?.videoAutoPlay?.android == true

    /** The weather place search URL, a format with one %s for the name searched. */
    val weatherSearchEndpoint: String get() = configurations?.weather?.searchEndpoint.orEmpty()

    /** The radar map's settings: its default layer and radars (layers and overlays). */
    val interactiveRadar get() = configurations?.weather?.interactiveRadar
}
