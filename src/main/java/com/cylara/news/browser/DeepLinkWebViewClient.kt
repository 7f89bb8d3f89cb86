/*
 * Builds on the authenticating client: links the user taps inside a page go to app screens or a
 * custom tab, and pages on the configured web host get consent JavaScript as they start loading.
 * shouldOverrideUrlLoading records the WebView and sorts each tapped link with DeepLinkHandler. It
 * hands tab, section and content links to DeepLinkHandler with deepLinkListener, and every tapped
 * link when launchNewActivityOnClick is set. The listener later takes its context from the
 * recorded WebView and chooses the screen by action type. Loads without a user gesture, such as
 * redirects or scripted navigation, stay in the WebView.
 */
package com.cylara.news.browser

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.cylara.news.HomeActivity
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.utils.ActivityResolver
import com.cylara.news.deeplink.AppDeepLinkAction
import com.cylara.news.deeplink.AppDeepLinkListener
import com.cylara.news.deeplink.DeepLinkHandler
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.hilt.android.EntryPointAccessors
import java.net.URI
import timber.log.Timber

open class DeepLinkWebViewClient(
    urlHelper: UrlHelper,
    val configUtils: ConfigUtils? = null,
    private val launchNewActivityOnClick: Boolean = false,
) : AuthWebViewClient(urlHelper) {

    /**
     * Set in shouldOverrideUrlLoading. Until the first tapped link it is null, and the listener
     * then does nothing.
     */
    private var webView: WebView? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        try {
            // A malformed URL throws here and is only logged below. The finally block still calls
            // super in every case.
            val uri = URI(url)
            val host = uri.host
            // The host must equal webHost exactly, so subdomains of the web host get no consent
            // script.
            if (host == configUtils?.webHost) {
                val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(view?.context!!)
                val interfaceScript: String = otPublishersHeadlessSDK.getOTConsentJSForWebView()
                Timber.d("WebView: $interfaceScript")
                view.evaluateJavascript("javascript:$interfaceScript", null)
            }
        } catch (e: Exception) {
            Timber.d("WebView: ${e.message}")
        } finally {
            super.onPageStarted(view, url, favicon)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        this.webView = view
        // Returning false lets the WebView load the URL itself.
        if (!request.hasGesture()) {
            return false
        }

        val uri = request.url
        val isSectionUri = DeepLinkHandler.isSectionUri(uri)
        val isContentUri = DeepLinkHandler.isContentUri(uri)
        val isTabUri = DeepLinkHandler.isTabUri(uri)
        // Returning true stops the WebView from loading a link that was handed to DeepLinkHandler.
        val shouldOverrideUrl = isTabUri || isSectionUri || isContentUri || launchNewActivityOnClick
        if (shouldOverrideUrl) {
            DeepLinkHandler.handleUri(view.context, uri, deepLinkListener)
        }
        return shouldOverrideUrl
    }

    interface CustomTabServiceProvider {
        val customTabServiceController: CustomTabServiceController
    }

    /**
     * The Hilt entry point is resolved from the application each time an HTTP link is handled.
     */
    private fun resolveCustomTabService(context: Context): CustomTabServiceProvider = EntryPointAccessors.fromApplication(
        context,
        CustomTabServiceProvider::class.java,
    )

    private val deepLinkListener = object : AppDeepLinkListener {
        override fun onDeepLink(deepLink: Pair<AppDeepLinkAction, Any>) {
            val context = webView?.context ?: return

            when (deepLink.first) {
                AppDeepLinkAction.SECTION,
                AppDeepLinkAction.TAB,
                -> {
                    // Section and tab links reopen HomeActivity with the link as its data URI.
                    val intent = Intent(context, HomeActivity::class.java).apply {
                        data = deepLink.second.toString().toUri()
                    }
                    context.startActivity(intent)
                }
                AppDeepLinkAction.CONTENT -> {
                    // The first path segment is the topic id; for a path /abc/def it is "abc".
                    val topicId = (deepLink.second as Uri).pathSegments[0] ?: ""
                    DeepLinkHandler.openContent(context, topicId)
                }
                AppDeepLinkAction.HTTP -> {
                    val customTabService = resolveCustomTabService(context).customTabServiceController
                    // The custom tab opens only when an Activity can be found behind the context;
                    // otherwise the link is dropped.
                    ActivityResolver.getActivity(context)?.let { activity ->
                        val customTabsIntent = CustomTabsIntent.Builder(
                            customTabService.getSession(),
                        ).build()
                        customTabService.launchCustomTab(
                            activity,
                            customTabsIntent,
                            deepLink.second as Uri,
                        )
                    }
                }
                else -> Timber.d("WebView: %s link not handled", deepLink.first)
            }
        }
    }
}
