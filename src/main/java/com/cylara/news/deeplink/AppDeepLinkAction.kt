package com.cylara.news.deeplink

/**
 * What a routed link asks for; DeepLinkHandler sends it with the link's Uri.
 */
enum class AppDeepLinkAction {
    TAB,
    SECTION,
    CONTENT,
    SEARCH,
    HTTP,
    OTHER
}
