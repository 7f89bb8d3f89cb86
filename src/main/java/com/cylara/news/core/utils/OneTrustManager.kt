package com.cylara.news.core.utils

import android.content.Context
import com.cylara.news.core.AppPreferences
import com.cylara.news.network.model.config.Ccpa
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

/**
 * The consent side of start-up: starts OneTrust with the config's domain, in the app's language
 * (a developer's test domain when the developer preference asks for it).
 */
class OneTrustManager(
    private val context: Context,
    private val preferenceStorage: AppPreferences,
    private val language: String
) {
    fun initialize(config: Ccpa?) {
        val domain = config?.androidDomainIdentifer ?: return
        OTPublishersHeadlessSDK(context).startSDK(
            STORAGE_LOCATION,
            if (preferenceStorage.useOneTrustDevEnv) "$domain-test" else domain,
            language
        )
    }

    private companion object {
        const val STORAGE_LOCATION = "cdn.cookielaw.org"
    }
}
