package com.cylara.news.news.ui.model

/**
 * An ad slot of a feed, as the feed describes it: the ad unit and the requested sizes. The screens
 * replace it with an [AdFeedItem] that carries the ad view (ads/AdViewInjector).
 */
interface AdConfig : FeedItem {
    val title: String
    val width: Int
    val height: Int
    val widthTablet: Int
    val heightTablet: Int
    val sponsor: String
    val adId: String?
    val isFluidAd: Boolean
}
