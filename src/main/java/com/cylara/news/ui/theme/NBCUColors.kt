package com.cylara.news.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's Compose colours: the Material3 scheme and the greys and link colour that the
 * NBCUColors*Lambda files resolve from the resources of the last buildNBCColors call.
 */
data class NBCUColors(
    val colors: ColorScheme,
    val isDark: Boolean,
) {
    val grey002: () -> Color = NBCUColorsGrey002Lambda(isDark)
    val grey003: () -> Color = NBCUColorsGrey003Lambda(isDark)
    val grey1Or8: () -> Color = NBCUColorsGrey1Or8Lambda(isDark)
    val iconColorLink: () -> Color = NBCUColorsIconColorLinkLambda
    val textFieldPlaceholder: () -> Color = NBCUColorsTextFieldPlaceholderLambda(isDark)
}

/** Provided by [NBCULTheme]; read through MaterialTheme.nbcColors. */
val LocalNBCUColors = staticCompositionLocalOf<NBCUColors> { error("NBCULTheme provides NBCUColors") }
