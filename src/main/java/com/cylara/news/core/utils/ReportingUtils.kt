package com.cylara.news.core.utils

import android.content.Context
import android.os.Build
import com.cylara.news.R
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences

/** What the app reports about itself: to support (its reporting info) and in a feedback mail. */
object ReportingUtils {

    /** The app, its version, the device and the app's settings, one per line. */
    fun getReportingInfo(context: Context, preferences: AppPreferences, configUtils: ConfigUtils): CharSequence {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return listOf(
            "${context.getString(R.string.app_name)} ${packageInfo.versionName.orEmpty()}",
            "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
            "${Build.MANUFACTURER} ${Build.MODEL}",
            "Device ID: ${preferences.uniqueDeviceId.orEmpty()}",
            "Server: ${preferences.apiSubDomain.orEmpty()}",
            "Configuration: ${if (configUtils.isConfigLoaded()) "loaded" else "not loaded"}"
        ).joinToString("\n")
    }

    /**
     * The body of a feedback mail: blank lines for the reader's message, then the app's name and
     * version, the device and its Android version, the app's device and Experience Cloud ids and
     * the news domain of the loaded config.
     */
    fun getEmailBody(context: Context, preferences: AppPreferences, configUtils: ConfigUtils): String {
        val version = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: preferences.versionName.orEmpty()
        return listOf(
            "",
            "",
            "----",
            "${context.getString(R.string.app_name)} $version",
            "Device: ${Build.MANUFACTURER} ${Build.MODEL}",
            "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
            "Device ID: ${preferences.uniqueDeviceId.orEmpty()}",
            "ECID: ${preferences.adobeExpCloudId.orEmpty()}",
            "Domain: ${configUtils.domain}"
        ).joinToString("\n")
    }
}
