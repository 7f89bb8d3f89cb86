package com.cylara.news.network.model

/**
 * A section header in a feed ("header").
 */
class HeaderItem : BaseModel2()
