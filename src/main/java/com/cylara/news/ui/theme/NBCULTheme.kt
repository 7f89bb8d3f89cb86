package com.cylara.news.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/** The app's Compose theme: its colours (light or dark), the typography of AppTypography.kt. */
@Composable
fun NBCULTheme(isDark: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colors = buildNBCColors(isDark)
    CompositionLocalProvider(LocalNBCUColors provides colors) {
        MaterialTheme(colorScheme = colors.colors, typography = typography, content = content)
    }
}
