package com.cylara.news.news.ui.model

import com.cylara.news.BR
import com.cylara.news.R

/**
 * The header of a continuing-coverage block. A pinned one opens the block; an unpinned one heads
 * a group inside a feed and gets a separator bar above it. A tap opens its app link [uri], else its
 * web page [url].
 */
class ContinuingCoverageItem(
    val title: String,
    val subtitle: String,
    val giveaway: String,
    val optionalTitle: String,
    val isPinned: Boolean,
    val uri: String = "",
    val url: String = ""
) : FeedItem {
    override fun getLayoutId(): Int = R.layout.continuing_coverage_header

    override fun variableId(): Int = BR.deescalatingHeader
}
