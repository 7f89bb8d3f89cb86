package com.cylara.news.news.ui.model

import com.cylara.news.R

/**
 * An ad slot mapped from a feed's advertisement entry. Until a screen swaps it for its
 * [AdFeedItem] it takes no space in the list.
 */
class AdItem(
    title: String,
    override val width: Int,
    override val height: Int,
    override val widthTablet: Int,
    override val heightTablet: Int,
    override val sponsor: String,
    override val adId: String?,
    override val isFluidAd: Boolean
) : AdConfig {

    override var title: String = title
        private set

    fun setAdTitle(title: String) {
        this.title = title
    }

    override fun getLayoutId(): Int = R.layout.unkown_item
}
