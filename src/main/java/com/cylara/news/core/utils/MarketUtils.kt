package com.cylara.news.core.utils

import com.cylara.news.BuildConfig
import java.util.Locale

/**
 * Market (build flavour) checks.
 */
object MarketUtils {

    /** The Spanish-language network flavour. */
    private const val SPANISH_NETWORK = "spanish"

    /** The national news network flavour. */
    private const val NATIONAL_NETWORK = "national"

    /** The local news market flavour. */
    private const val LOCAL_MARKET = "local"

    /** The regional sports network flavour (its onboarding is RSNOnboardingFragment). */
    private const val SPORTS_NETWORK = "sports"

    fun isTelemundo(): Boolean = BuildConfig.FLAVOR == SPANISH_NETWORK

    fun isNewsNation(): Boolean = BuildConfig.FLAVOR == NATIONAL_NETWORK

    val isMarketEnabled: Boolean get() = BuildConfig.FLAVOR == LOCAL_MARKET

    /** The market that shows league scores (section scoreboards, score pills). */
    fun isScoreMarket(): Boolean = BuildConfig.FLAVOR == SPORTS_NETWORK

    /** The national network has no local weather: its weather rows and notification are off. */
    fun isWeatherDisabled(): Boolean = isNewsNation()

    /** The Spanish-language network draws its Discover header without a divider. */
    fun hideHeaderDivider(): Boolean = isTelemundo()

    /** The Spanish-language network colours its search screen itself. */
    fun hasCustomSearchTheme(): Boolean = isTelemundo()

    /** The language the app's text is shown in, whatever the device's. */
    fun appLocale(): Locale = if (isTelemundo()) Locale("es", "US") else Locale.US

    /** The language code of [appLocale]. */
    fun getLanguage(): String = appLocale().language

    /** A development build: its preferences keep the developer settings, which it lets the user change. */
    fun isDevBuild(): Boolean = BuildConfig.DEBUG

    /** TWC weather alerts are a local-market feature. */
    fun isTwcAlertsDisabled(): Boolean = !isMarketEnabled
}
