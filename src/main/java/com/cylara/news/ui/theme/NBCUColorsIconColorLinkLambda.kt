/*
 * A single shared provider that returns iconColorLink in both modes, resolved from localResources
 * on each call.
 */
package com.cylara.news.ui.theme

import androidx.compose.ui.graphics.Color
import com.cylara.news.R
import kotlin.jvm.internal.Lambda

internal object NBCUColorsIconColorLinkLambda : Lambda<Color>(0), () -> Color {
    override fun invoke(): Color {
        return resolveColor(R.color.iconColorLink, localResources)
    }
}
