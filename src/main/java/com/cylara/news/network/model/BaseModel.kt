package com.cylara.news.network.model

/**
 * Common supertype of the models listed in config and paged from feeds (teams, feed items).
 */
open class BaseModel
