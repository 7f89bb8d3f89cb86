package com.cylara.news.core.utils

import android.content.Context
import android.os.Build
import com.cylara.news.R
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences

/** What the app reports about itself to support. */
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
}
