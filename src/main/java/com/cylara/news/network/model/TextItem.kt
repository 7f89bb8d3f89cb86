package com.cylara.news.network.model

/**
 * A block of text on the watch page ("text").
 */
class TextItem : BaseModel2()
