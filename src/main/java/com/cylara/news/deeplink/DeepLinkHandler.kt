/*
 * Classifies incoming URIs and sends them to an AppDeepLinkListener or handles them directly.
 * handleIntent, handleUri and handleUriString all funnel into routeLink, which checks the scheme:
 * file links are dropped, tel opens the dialer and mailto the mail app, links in the app's own
 * scheme are split by host into tab, section, content, search or other actions, and http(s) and
 * any other scheme go to the listener as HTTP or OTHER. The object holds no state; its remaining
 * helpers map tab paths to menu ids and open article, gallery, content and section screens.
 */
package com.cylara.news.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.MailTo
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.extensions.hasTelephony
import com.cylara.news.core.extensions.openDialer
import com.cylara.news.core.extensions.sendEmail
import com.cylara.news.gallery.GalleryActivity
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.ui.model.Article
import com.cylara.news.R
import timber.log.Timber

object DeepLinkHandler {

    /**
     * The full URI string must equal uri. With duplicates, the first match wins. No intent,
     * no data or no match all give index 0.
     */
    fun indexOfTopNav(topNavs: List<TopNavItem>, intent: Intent?): Int =
        intent?.data?.let { uri ->
            topNavs.firstOrNull { it.uri == uri.toString() }?.let { topNavs.indexOf(it) }
        } ?: 0

    /**
     * Exact path match, so "/scores" gives tabScores while "/scores/" or a missing path falls back
     * to tabNews.
     */
    fun getTabIdForUri(appLinkData: Uri): Int {
        return when (appLinkData.path) {
            "/scores" -> R.id.tabScores
            "/weather" -> R.id.tabWeather
            "/watch" -> R.id.tabWatch
            "/video" -> R.id.tabVideoHub
            else -> R.id.tabNews
        }
    }

    fun isTabUri(appLinkData: Uri): Boolean = appLinkData.host == "tab"

    fun isContentUri(appLinkData: Uri): Boolean = appLinkData.host == "content"

    fun isSectionUri(appLinkData: Uri): Boolean =
        appLinkData.host == "term" || appLinkData.host == "category"

    /**
     * Compares the authority rather than the host, so a port or user info in the URI prevents a
     * match.
     */
    private fun isSearchUri(appLinkData: Uri): Boolean = appLinkData.authority == "search"

    /**
     * A null scheme matches neither, since nullable equals returns false.
     */
    fun isHttpScheme(scheme: String?) =
        scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)

    private fun isFileScheme(scheme: String?) =
        scheme.equals("file", ignoreCase = true)

    private fun isMarketScheme(context: Context, scheme: String?) =
        scheme.equals(context.getString(R.string.market_scheme), ignoreCase = true)

    /**
     * Whole-string comparison, so a trailing slash or query string makes this false.
     */
    fun isWatchTabUri(context: Context, uri: String): Boolean =
        uri == context.getString(R.string.market_scheme) + "://tab/watch"

    /**
     * Called with the scheme, not the full URI.
     */
    private fun isTelScheme(uri: String?) =
        uri.equals("tel", ignoreCase = true)

    private fun isMailToUri(uri: Uri) =
        MailTo.isMailTo(uri)

    /**
     * Devices without telephony only log; nothing is shown to the user.
     */
    private fun dialPhone(context: Context, uri: Uri) {
        if (context.hasTelephony()) {
            context.openDialer(uri.toString())
        } else {
            Timber.d("Device does not support phone calls")
        }
    }

    fun handleIntent(context: Context, intent: Intent?, listener: AppDeepLinkListener) {
        // A null intent or one without data does nothing.
        intent?.data?.also { handleUri(context, it, listener) }
    }

    fun handleUri(context: Context, uri: Uri, listener: AppDeepLinkListener) {
        routeLink(context, uri, listener)
    }

    fun handleUriString(context: Context, uri: String, listener: AppDeepLinkListener) {
        // Uri.parse does not validate; a string without a scheme gets a null scheme and routeLink
        // drops it.
        val uriData = Uri.parse(uri)
        routeLink(context, uriData, listener)
    }

    /**
     * Checked in order, so a host of "tab" wins even if the authority would also match search.
     */
    private fun dispatchAppLink(uri: Uri, listener: AppDeepLinkListener) {
        when {
            isTabUri(uri) -> listener.onDeepLink(AppDeepLinkAction.TAB to uri)
            isSectionUri(uri) -> listener.onDeepLink(AppDeepLinkAction.SECTION to uri)
            isContentUri(uri) -> listener.onDeepLink(AppDeepLinkAction.CONTENT to uri)
            isSearchUri(uri) -> listener.onDeepLink(AppDeepLinkAction.SEARCH to uri)
            else -> listener.onDeepLink(AppDeepLinkAction.OTHER to uri)
        }
    }

    private fun dispatchHttp(uri: Uri, listener: AppDeepLinkListener) {
        listener.onDeepLink(AppDeepLinkAction.HTTP to uri)
    }

    fun routeLink(context: Context, appLinkData: Uri, listener: AppDeepLinkListener) {
        // A missing or empty scheme returns without notifying the listener.
        val scheme = appLinkData.scheme ?: return
        if (scheme.isEmpty()) return

        // Dialer and mail links are handled here and never reach the listener, and file links are
        // ignored, while every other scheme produces exactly one onDeepLink call.
        when {
            isFileScheme(scheme) -> return
            isTelScheme(scheme) -> dialPhone(context, appLinkData)
            isMailToUri(appLinkData) -> context.sendEmail(appLinkData)
            isMarketScheme(context, scheme) -> dispatchAppLink(appLinkData, listener)
            isHttpScheme(scheme) -> dispatchHttp(appLinkData, listener)
            else -> listener.onDeepLink(AppDeepLinkAction.OTHER to appLinkData)
        }
    }

    /**
     * openArticle is responsible to navigate to article through custom tab or internal screens:
     * galleries open GalleryActivity, external articles open their url in a custom tab,
     * everything else opens DetailActivity with article, passing [isExternal] as the deep link flag
     */
    internal fun openArticle(activity: Activity, customTabServiceController: CustomTabServiceController, article: Article, isExternal: Boolean = false) {
        // Gallery is checked first, so a gallery that is also an external link still opens
        // GalleryActivity.
        when {
            article.kind == "GALLERY" -> activity.startActivity(
                GalleryActivity.createIntent(
                    activity, article
                )
            )
            article.isExternalLink -> {
                val customTabsIntent = CustomTabsIntent.Builder(customTabServiceController.getSession()).build()
                val openUrl = Uri.parse(article.url + if (article.kind == "POST") article.urlParam else "")
                customTabServiceController.launchCustomTab(activity, customTabsIntent, openUrl)
            }
            else -> {
                val intentDestination = Intent(activity, DetailActivity::class.java)
                val destination = ActivityNavigator(activity).createDestination().setIntent(intentDestination)
                // bundleOf throws for values it cannot store, so Article must be Parcelable or
                // Serializable.
                ActivityNavigator(activity).navigate(destination, bundleOf(Pair("article", article), Pair("isDeepLink", isExternal)), null, null)
            }
        }
    }

    /**
     * openContent is responsible to navigate to article through deep link,
     * navigated to DetailActivity with contentId
     */
    internal fun openContent(context: Context, contentId: String) {
        val intentDestination = Intent(context, DetailActivity::class.java)
        val destination = ActivityNavigator(context).createDestination().setIntent(intentDestination)
        // Unlike openArticle, the deep link flag here is always true.
        ActivityNavigator(context).navigate(destination, bundleOf(Pair("contentId", contentId), Pair("isDeepLink", true)), null, null)
    }

    internal fun navigateToSection(controller: NavController?, title: String, uri: String) {
        // Takes the last path segment, e.g. ".../term/123" gives "123"; a trailing slash gives an
        // empty id, and a null controller means no navigation.
        val id = uri.substringAfterLast("/")
        controller?.navigate(
            R.id.section,
            bundleOf("id" to id, "title" to title)
        )
    }
}
