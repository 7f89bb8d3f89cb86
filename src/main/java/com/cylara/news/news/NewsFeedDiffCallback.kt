package com.cylara.news.news

import androidx.recyclerview.widget.DiffUtil
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.FeedItem

/**
 * Diffs feed rows for the feed adapters. An article is the same row as an article of the same id
 * in the same layout, and unchanged while what its card shows is; any other row is only the same
 * as itself.
 */
class NewsFeedDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
        oldItem === newItem || oldItem is Article && newItem is Article &&
            oldItem.id.isNotEmpty() && oldItem.id == newItem.id && oldItem.layout == newItem.layout

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
        oldItem === newItem || oldItem is Article && newItem is Article &&
            oldItem.title == newItem.title && oldItem.imageUrl == newItem.imageUrl &&
            oldItem.updated == newItem.updated && oldItem.eyebrowText == newItem.eyebrowText &&
            oldItem.isLive == newItem.isLive
}
