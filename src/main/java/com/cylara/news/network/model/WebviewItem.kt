package com.cylara.news.network.model

/**
 * A web embed in a feed ("webview").
 */
class WebviewItem : BaseModel2()
