package com.cylara.news.news.ui.model

import android.webkit.WebView
import com.cylara.news.R
import com.cylara.news.browser.DeepLinkWebViewClient
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.other.UrlHelper

/** A feed's web embed with the web view that shows it, as a row of the list (layout_webview). */
class WebFeedItemHolder(val item: WebFeedItem, val webView: WebView) : FeedItem {

    /** Loads the embed's page; its app links open their screens, as in an article. */
    fun bind(urlHelper: UrlHelper, configUtils: ConfigUtils) {
        webView.webViewClient = DeepLinkWebViewClient(urlHelper, configUtils)
        webView.loadUrl(item.url)
    }

    override fun getLayoutId(): Int = R.layout.layout_webview
}
