/*
 * A colour provider that reads localResources on each call, returning grey9 in dark mode and grey1
 * in light mode.
 */
package com.cylara.news.ui.theme

import androidx.compose.ui.graphics.Color
import com.cylara.news.R
import kotlin.jvm.internal.Lambda

internal class NBCUColorsGrey002Lambda(private val isDark: Boolean) : Lambda<Color>(0),
    () -> Color {
    override fun invoke(): Color {
        return resolveColor(if (isDark) R.color.grey9 else R.color.grey1, localResources)
    }
}
