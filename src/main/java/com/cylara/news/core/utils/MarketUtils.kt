package com.cylara.news.core.utils

import com.cylara.news.BuildConfig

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
}
