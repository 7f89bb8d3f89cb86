/*
 * Loads qualifying WebView requests itself through OkHttp so it can add a Basic Authorization
 * header built from the static login values in UrlHelper. isAllowedHost and matchesDomain accept
 * the configured domain or one extra host, plus their subdomains. shouldInterceptRequest copies
 * the page's headers and cookies, runs the call synchronously and wraps the OkHttp response as a
 * WebResourceResponse. Requests that don't qualify, and calls that fail with IOException, fall
 * back to the WebView's own loading. One OkHttp client in the companion object serves every
 * instance.
 */
package com.cylara.news.browser

import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import com.cylara.news.core.other.UrlHelper
import java.io.IOException
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

open class AuthWebViewClient(private val urlHelper: UrlHelper) : WebViewClient() {

    fun isAllowedHost(host: String?): Boolean {
        host ?: return false
        return matchesDomain(host, urlHelper.domain) || matchesDomain(host, EXTRA_ALLOWED_HOST)
    }

    /**
     * Case and trailing dots are ignored, and a subdomain must match at a dot boundary:
     * "News.Example.com." against "example.com" gives "news.example.com", which ends with
     * ".example.com" and passes, while "badexample.com" fails. An empty host or domain never
     * matches.
     */
    private fun matchesDomain(host: String, domain: String): Boolean {
        val normalizedHost = host.trimEnd('.').lowercase()
        val normalizedDomain = domain.trim().trim('.').lowercase()
        if (normalizedHost.isEmpty() || normalizedDomain.isEmpty()) return false
        return normalizedHost == normalizedDomain || normalizedHost.endsWith(".$normalizedDomain")
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest?): WebResourceResponse? {
        request ?: return null

        try {
            // Leading and trailing spaces and control characters (anything up to ' ') are stripped
            // before parsing, so padding can't hide the host.
            val uri = request.url.toString().trim { it <= ' ' }.toUri()
            val isAllowedHost = isAllowedHost(uri.host)
            // Basic credentials go only to GET requests to allowed hosts and only when both values
            // are non-empty. Every other request (a form post keeps its body) loads the WebView's
            // default way.
            if (!isAllowedHost || request.method != "GET" || urlHelper.staticUsernameToLogin.isEmpty() || urlHelper.staticPasswordToLogin.isEmpty()) {
                return super.shouldInterceptRequest(view, request)
            }

            val httpRequest = Request.Builder().apply {
                url(uri.toString())
                // The page's own headers and the WebView's cookies for the URL go along.
                request.requestHeaders?.forEach { (name, value) -> header(name, value) }
                CookieManager.getInstance().getCookie(uri.toString())?.let { header(COOKIE, it) }
                addHeader(
                    AUTHORIZATION,
                    Credentials.basic(urlHelper.staticUsernameToLogin, urlHelper.staticPasswordToLogin),
                )
            }.build()

            // Blocking execute; Android calls shouldInterceptRequest off the main thread, so
            // waiting here doesn't freeze the UI.
            val httpResponse = httpClient.newCall(httpRequest).execute()
            val responseBody = httpResponse.body
            val inputStream = responseBody?.byteStream()
            val mediaType = responseBody?.contentType()
            val contentType = mediaType?.let { "${it.type}/${it.subtype}" }
            val encoding = mediaType?.charset()?.name() ?: "utf-8"

            // Android rejects an empty reason phrase, so "OK" is used when the server sends none.
            // The charset falls back to utf-8 when the server declares none.
            return WebResourceResponse(contentType, encoding, httpResponse.code, httpResponse.message.ifEmpty { "OK" },
                httpResponse.headers.toMap(), inputStream)
        } catch (e: IOException) {
            Timber.e(e, request.url.toString())
            return super.shouldInterceptRequest(view, request)
        }
    }

    companion object {

        private val httpClient = OkHttpClient()

        private const val EXTRA_ALLOWED_HOST = "station.example"

        private const val COOKIE = "Cookie"

        private const val AUTHORIZATION = "Authorization"
    }
}
