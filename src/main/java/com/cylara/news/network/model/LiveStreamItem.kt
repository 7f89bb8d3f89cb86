package com.cylara.news.network.model

/**
 * A live stream in a feed ("live_stream").
 */
class LiveStreamItem : BaseModel2()
