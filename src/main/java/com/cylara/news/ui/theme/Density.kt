/*
 * Every read of Density builds a fresh Spacing with its default maxWidth and gutter.
 */
package com.cylara.news.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

val MaterialTheme.Density: Spacing
    @ReadOnlyComposable
    @Composable
    get() = Spacing()
