package com.cylara.news.news.ui.model

import com.cylara.news.BR
import com.cylara.news.R

/** The live-events carousel of a feed's header data. */
class LiveEventCarouselItem(val items: ArrayList<LiveEventItem>) : FeedItem {
    override fun getLayoutId(): Int = R.layout.layout_live_events

    override fun variableId(): Int = BR.liveEvents
}
