package com.cylara.news.core.extensions

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import com.cylara.news.R
import java.io.File

/**
 * Open the number on the phone
 */
fun Context.openDialer(url: String) {
    startActivity(Intent().apply {
        // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed; url
        // is expected as a tel: URI.
        action = Intent.ACTION_DIAL
        data = Uri.parse(url)
    })
}

/**
 * Check if the device has telephony or not.
 */
fun Context.hasTelephony(): Boolean {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // Devices without a radio, such as Wi-Fi-only tablets, report PHONE_TYPE_NONE.
    return telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
}

// Android doesn't have a canonical install date method. This uses Package Manager to determine
// the last time the APK was modified.
val Context.appInstallTime: Long
    get() {
        val appInfo = packageManager.getApplicationInfo(packageName, 0)
        val appFile = appInfo.sourceDir
        // The APK is rewritten on every update, so this is the last install or update time;
        // File.lastModified gives 0 if the file cannot be read.
        return File(appFile).lastModified()
    }

// Makes Activity content fullscreen
fun Window.setFullscreen() {
    // API 30 and later hide bars via the insets controller; older versions fall back to the window
    // flags below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setDecorFitsSystemWindows(false)
        insetsController?.hide(WindowInsets.Type.systemBars())
    } else {
        addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Immersive keeps the bars hidden until the user swipes them in.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}

/**
 * Determines if the current context is tablet.
 */
val Context.isTablet: Boolean
    get() = this.resources.getBoolean(R.bool.isATablet)

// Checks is screen orientation is landscape
val Context.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

// Checks is night mode is on
val Context.isNightModeOn: Boolean
    get() = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Determines if the screen layout size is: Configuration.SCREENLAYOUT_SIZE_XLARGE
 */
val Context.isXLargeScreen: Boolean
    get() = ((resources.configuration.screenLayout
            and Configuration.SCREENLAYOUT_SIZE_MASK)
            == Configuration.SCREENLAYOUT_SIZE_XLARGE)

/**
 * Sends an email if an application exists to handle it.
 */
fun Context.sendEmail(uri: Uri) {
    val intent = Intent(Intent.ACTION_SENDTO, uri)
    // Without this check startActivity throws ActivityNotFoundException when no mail app is
    // installed.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}
