package com.cylara.news.news.ui.model

import com.cylara.news.BR

/** A header row of a feed (section, latest or recommended header) in the given layout. */
class BoxAdItem(
    private val layoutId: Int,
    val title: String,
    val subtitle: String = ""
) : FeedItem {
    override fun getLayoutId(): Int = layoutId

    override fun variableId(): Int = BR.header
}
