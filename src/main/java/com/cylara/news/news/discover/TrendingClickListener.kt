package com.cylara.news.news.discover

import com.cylara.news.network.model.config.HamburgerItem

/** Told of a tapped trending topic. */
interface TrendingClickListener {
    fun onTrendingClick(trending: HamburgerItem)
}
