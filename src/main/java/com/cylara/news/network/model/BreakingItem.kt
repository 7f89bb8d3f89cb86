package com.cylara.news.network.model

/**
 * A breaking-news banner in a feed ("breaking").
 */
class BreakingItem : BaseModel2()
