package com.cylara.news.network.model

/**
 * The "available on" block of the watch page ("fast-available-on").
 */
class Notifications : BaseModel2()
