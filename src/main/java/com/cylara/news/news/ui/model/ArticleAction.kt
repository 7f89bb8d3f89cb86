package com.cylara.news.news.ui.model

/**
 * An opened Branch link resolved to an in-app [link]; [referringLink] is the Branch link itself.
 */
data class ArticleAction(val referringLink: String?, val link: String)
