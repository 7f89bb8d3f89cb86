package com.cylara.news.news.ui.model

import com.cylara.news.BR
import com.cylara.news.R

/** The "see more" card at the end of a featured section's carousel; it leads to [article]. */
class LiveItem(val title: String, val article: Article) : FeedItem {
    val url: String get() = article.url

    override fun getLayoutId(): Int = R.layout.see_more_cta

    override fun variableId(): Int = BR.videoCarouselCta
}
