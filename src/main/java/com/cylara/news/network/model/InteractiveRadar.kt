package com.cylara.news.network.model

/**
 * The interactive radar card of the weather feed ("deescalating").
 */
class InteractiveRadar : BaseModel2()
