package com.cylara.news.deeplink

/**
 * Receives each link DeepLinkHandler routes to the app: the action and the link's Uri.
 */
fun interface AppDeepLinkListener {
    fun onDeepLink(deepLink: Pair<AppDeepLinkAction, Any>)
}
