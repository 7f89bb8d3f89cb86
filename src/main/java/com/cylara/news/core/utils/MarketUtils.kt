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

    fun isTelemundo(): Boolean = BuildConfig.FLAVOR == SPANISH_NETWORK

    fun isNewsNation(): Boolean = BuildConfig.FLAVOR == NATIONAL_NETWORK

    val isMarketEnabled: Boolean get() = BuildConfig.FLAVOR == LOCAL_MARKET

    /** TWC weather alerts are a local-market feature. */
    fun isTwcAlertsDisabled(): Boolean = !isMarketEnabled
}
