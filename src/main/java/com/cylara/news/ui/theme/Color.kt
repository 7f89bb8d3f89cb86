/*
 * Builds the app's light or dark colour set from colour resources and keeps the Resources in a
 * global so the colour lambdas can resolve colours later. buildNBCColors must run before any of
 * those lambdas is invoked, because reading the lateinit localResources earlier throws.
 */
package com.cylara.news.ui.theme

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.cylara.news.R

// Resources kept from the last buildNBCColors call, used to resolve colours lazily.
lateinit var localResources: Resources

@Composable
fun buildNBCColors(isDark: Boolean): NBCUColors {
    val context = LocalContext.current
    val resources = context.resources
    val colorScheme = if (isDark) {
        darkColorScheme(
            primary = resolveColor(R.color.primaryDark, resources),
            secondary = resolveColor(R.color.secondaryDark, resources),
            tertiary = resolveColor(R.color.tertiaryDark, resources),
            surface = resolveColor(R.color.grey8, resources),
            onSurface = resolveColor(R.color.iconColorLink, resources)
        )
    } else {
        lightColorScheme(
            primary = resolveColor(R.color.primaryLight, resources),
            secondary = resolveColor(R.color.secondaryLight, resources),
            tertiary = resolveColor(R.color.tertiaryLight, resources),
            surface = resolveColor(R.color.white, resources),
            onSurface = resolveColor(R.color.iconColorLink, resources)
        )
    }
    // Stored after the scheme is built. Each later call overwrites it, so the lambdas resolve
    // against the Resources of the most recent call.
    localResources = resources
    return NBCUColors(
        colors = colorScheme,
        isDark = isDark,
    )
}

val MaterialTheme.nbcColors: NBCUColors
    @ReadOnlyComposable
    @Composable
    get() = LocalNBCUColors.current

/**
 * Resolves the resource with a null theme and wraps the returned ARGB int in a Compose Color.
 */
fun resolveColor(@ColorRes color: Int, res: Resources) = Color(res.getColor(color, null))
