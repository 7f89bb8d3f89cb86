package com.cylara.news.news.ui.model

import com.cylara.news.R

/**
 * A web embed of a feed. It takes no space in a list until a screen wraps it with the web view
 * that shows [url] (WebFeedItemHolder).
 */
class WebFeedItem(
    val id: Int,
    val title: String,
    val subtitle: String,
    val url: String
) : FeedItem {
    override fun getLayoutId(): Int = R.layout.unkown_item
}
