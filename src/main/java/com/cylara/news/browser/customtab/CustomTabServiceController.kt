package com.cylara.news.browser.customtab

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/**
 * Keeps a warmed-up Custom Tabs session with the device's Custom Tabs browser, bound once when
 * created, and opens links in it.
 */
class CustomTabServiceController(context: Context) {

    private var session: CustomTabsSession? = null

    private val connection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            client.warmup(0)
            session = client.newSession(null)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            session = null
        }
    }

    init {
        // No browser with Custom Tabs support leaves the session null; links still open in a browser.
        CustomTabsClient.getPackageName(context, null)?.let { packageName ->
            CustomTabsClient.bindCustomTabsService(context.applicationContext, packageName, connection)
        }
    }

    /** The bound session, or null until the browser's service is connected. */
    fun getSession(): CustomTabsSession? = session

    fun launchCustomTab(activity: Activity, customTabIntent: CustomTabsIntent, uri: Uri) {
        customTabIntent.launchUrl(activity, uri)
    }
}
