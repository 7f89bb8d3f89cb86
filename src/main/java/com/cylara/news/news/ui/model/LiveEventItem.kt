package com.cylara.news.news.ui.model

import com.cylara.news.network.model.LiveEvent

/** A live event of a live-events carousel. */
class LiveEventItem(val liveEvent: LiveEvent)
