package com.cylara.news.news.ui.model

import android.content.Context
import com.cylara.news.R
import com.cylara.news.network.model.PodcastCarouselItem
import com.cylara.news.news.ui.model.mapper.FeedItemMapper

/**
 * A podcast carousel row of a feed. No podcast card is built here, so like an unswapped ad it
 * takes the unknown item's layout.
 */
class PodcastCarouselViewModel(val context: Context, val item: PodcastCarouselItem, val mapper: FeedItemMapper) : FeedItem {
    override fun getLayoutId(): Int = R.layout.unkown_item
}
