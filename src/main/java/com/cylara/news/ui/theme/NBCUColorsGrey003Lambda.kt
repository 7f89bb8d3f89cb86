/*
 * A colour provider that reads localResources on each call, returning grey2 in dark mode and grey8
 * in light mode.
 */
package com.cylara.news.ui.theme

import androidx.compose.ui.graphics.Color
import com.cylara.news.R
import kotlin.jvm.internal.Lambda

internal class NBCUColorsGrey003Lambda(private val isDark: Boolean) : Lambda<Color>(0),
    () -> Color {
    override fun invoke(): Color {
        return resolveColor(if (isDark) R.color.grey2 else R.color.grey8, localResources)
    }
}
