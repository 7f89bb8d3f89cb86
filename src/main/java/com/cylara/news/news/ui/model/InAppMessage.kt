package com.cylara.news.news.ui.model

import com.cylara.news.BR
import com.cylara.news.R

/** The row of in-app message cards at the top of a feed; it takes no space without [items]. */
open class InAppMessage(val items: List<FeedItem>?) : FeedItem {
    override fun getLayoutId(): Int = R.layout.layout_inapp_messages

    override fun variableId(): Int = BR.inAppMessage
}
