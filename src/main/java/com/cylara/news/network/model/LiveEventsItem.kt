package com.cylara.news.network.model

/**
 * A row of live events in a feed ("liveEvents").
 */
class LiveEventsItem : BaseModel2()
