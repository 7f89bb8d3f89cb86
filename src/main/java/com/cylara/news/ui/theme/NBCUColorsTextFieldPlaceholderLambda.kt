/*
 * The text-field placeholder colour: secondaryDark in dark mode and secondaryLight in light mode,
 * resolved from localResources on each call.
 */
package com.cylara.news.ui.theme

import androidx.compose.ui.graphics.Color
import com.cylara.news.R
import kotlin.jvm.internal.Lambda

internal class NBCUColorsTextFieldPlaceholderLambda(private val isDark: Boolean) : Lambda<Color>(0),
    () -> Color {
    override fun invoke(): Color {
        return resolveColor(if (isDark) R.color.secondaryDark else R.color.secondaryLight, localResources)
    }
}
