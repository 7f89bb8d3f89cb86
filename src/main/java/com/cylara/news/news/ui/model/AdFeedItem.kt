package com.cylara.news.news.ui.model

import com.cylara.news.BR
import com.cylara.news.R
import com.cylara.news.core.ui.view.NbcAdView

/** An ad row of a feed: the slot's config and the ad view that shows it. */
class AdFeedItem(val ads: AdConfig, val adView: NbcAdView) : FeedItem {
    override fun getLayoutId(): Int = R.layout.layout_box_ad

    override fun variableId(): Int = BR.ads
}
