/*
 * Runtime permission check for one permission against one context.
 */
package com.cylara.news.core.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Runtime permission checks. */
object PermissionUtils {
    /**
     * Only PERMISSION_GRANTED counts; a denied result gives false.
     */
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
