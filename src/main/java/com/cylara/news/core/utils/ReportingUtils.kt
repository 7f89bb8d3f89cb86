package com.cylara.news.core.utils

import android.content.Context
import android.os.Build
import com.cylara.news.R
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences

/**
 * What a feedback mail tells the newsroom about the reader's app and device.
 */
object ReportingUtils {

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
