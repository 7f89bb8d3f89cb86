package com.cylara.news.network.model

/**
 * A live-broadcast banner in a feed ("broadcast").
 */
class BroadcastItem : BaseFeedItem()
