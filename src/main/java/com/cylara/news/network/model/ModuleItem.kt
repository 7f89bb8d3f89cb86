package com.cylara.news.network.model

/**
 * A module of related items in a feed ("module").
 */
class ModuleItem : BaseModel2()
