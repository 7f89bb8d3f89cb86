package com.cylara.news.news.notifications.airship

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.deeplink.DeepLinkHandler
import com.cylara.news.deeplink.AppDeepLinkListener

/**
 * Opens what a tapped push names (its `push_notification_content` bundle): a web link in a custom
 * tab, an app link (tab, section, content, search) through DeepLinkHandler to [AppDeepLinkListener].
 */
object AirshipNotificationHandler {
    /** The push's link: an app link or a web address. */
    const val KEY_DEEP_LINK = "deeplink"

    fun handleNotification(
        activity: Activity?,
        bundle: Bundle,
        customTabServiceController: CustomTabServiceController,
        listener: AppDeepLinkListener
    ) {
        activity ?: return
        val link = bundle.getString(KEY_DEEP_LINK)?.takeIf { it.isNotEmpty() } ?: return
        val uri = Uri.parse(link)
        if (DeepLinkHandler.isHttpScheme(uri.scheme)) {
            val intent = CustomTabsIntent.Builder(customTabServiceController.getSession()).build()
            customTabServiceController.launchCustomTab(activity, intent, uri)
        } else {
            DeepLinkHandler.handleUri(activity, uri, listener)
        }
    }
}
