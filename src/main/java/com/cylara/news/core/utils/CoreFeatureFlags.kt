package com.cylara.news.core.utils

import android.content.Context
import com.cylara.news.core.AppPreferences
import com.cylara.news.network.model.config.Ccpa
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

/**
 * The consent SDK's set-up: started for the config's app domain in the app's language (its test
 * domain while the developer preference asks for the consent SDK's dev environment). Its consent
 * changes reach the app through [OneTrustReceiver].
 */
class CoreFeatureFlags(
    private val context: Context,
    private val preferenceStorage: AppPreferences,
    private val language: String
) {
    fun initialize(ccpa: Ccpa?) {
        val domainId = ccpa?.androidDomainIdentifer?.takeIf { it.isNotBlank() } ?: return
        OTPublishersHeadlessSDK(context).startSDK(
            STORAGE_LOCATION,
            if (preferenceStorage.useOneTrustDevEnv) "$domainId-test" else domainId,
            language
        )
    }

    private companion object {
        const val STORAGE_LOCATION = "cdn.cookielaw.org"
    }
}
