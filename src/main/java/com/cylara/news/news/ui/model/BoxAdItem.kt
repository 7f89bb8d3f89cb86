package com.cylara.news.news.ui.model

import com.cylara.news.BR

/**
 * A header row of a feed (section, latest or recommended header) in the given layout, or a link
 * to a section: its web [url] and in-app [deepLink].
 */
class BoxAdItem(
    private val layoutId: Int,
    val title: String,
    val subtitle: String = "",
    val url: String = "",
    val deepLink: String = ""
) : FeedItem {
    override fun getLayoutId(): Int = layoutId

    override fun variableId(): Int = BR.header
}
