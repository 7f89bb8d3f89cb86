package com.cylara.news.core.other

import android.content.Context
import com.cylara.news.R
import com.cylara.news.core.AppPreferences

/**
 * Hosts of the content API and of the web site, from string resources. The API hosts take the
 * API subdomain setting (a developer preference on dev builds) as their host name.
 */
class UrlHelper(context: Context, preferenceStorage: AppPreferences) {

    private val subDomain = preferenceStorage.apiSubDomain

    val host: String = context.getString(R.string.api_host, subDomain)

    val shortHost: String = context.getString(R.string.api_short_host, subDomain)

    val sparrowHost: String = context.getString(R.string.api_sparrow_host, subDomain)

    val domain: String = context.getString(R.string.authority)

    val staticUsernameToLogin: String = context.getString(R.string.web_static_username)

    val staticPasswordToLogin: String = context.getString(R.string.web_static_password)
}
