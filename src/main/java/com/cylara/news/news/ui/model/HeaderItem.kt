package com.cylara.news.news.ui.model

import com.cylara.news.core.AppPreferences
import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Kind
import com.cylara.news.news.topnews.BreakingNewsAdapter

/**
 * The breaking banners at the top of the top-news feed: the feed's breaking and broadcast items
 * that the user has not dismissed. A banner is dismissed by its number ([Article.count]), one
 * stored number each for breaking, exclusive and broadcast banners.
 */
class HeaderItem(
    items: List<FeedItem>,
    private val preferences: AppPreferences,
    val callback: BreakingNewsAdapter.ArticleClickCallback
) : InAppMessage(items.filterIsInstance<Article>().filter { it.isBanner() && !preferences.isDismissed(it) }) {

    fun dismiss(article: Article) {
        when {
            article.kind == Kind.BROADCAST.name -> preferences.dismissedBroadcastNewsId = article.count
            article.isExclusive() -> preferences.dismissedExclusiveNewsId = article.count
            else -> preferences.dismissedBreakingNewsId = article.count
        }
    }

    private companion object {
        fun Article.isBanner() = kind == Kind.BREAKING.name || kind == Kind.BROADCAST.name

        fun Article.isExclusive() =
            type == BreakingType.EXCLUSIVE.name || type == BreakingType.EXCLUSIVE_EYEBROW.name

        fun AppPreferences.isDismissed(article: Article) = article.count == when {
            article.kind == Kind.BROADCAST.name -> dismissedBroadcastNewsId
            article.isExclusive() -> dismissedExclusiveNewsId
            else -> dismissedBreakingNewsId
        }
    }
}
