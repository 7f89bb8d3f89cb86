/*
 * Defines the app's font families from bundled font resources and the text styles built on them.
 * The typography value overrides only two Material 3 slots, headlineLarge and titleSmall, so every
 * other slot keeps the library default. The other styles are extension properties on Typography
 * whose getters ignore the receiver and build a new TextStyle on each read.
 */
package com.cylara.news.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.cylara.news.R

/**
 * A Font with no weight counts as FontWeight.Normal, so the regular face serves Normal. When a
 * style asks for a weight that is not listed, Compose picks the closest listed face.
 */
val arthouseFamily = FontFamily(
    Font(R.font.arthouse_owned_regular),
    Font(R.font.arthouse_owned_black, FontWeight.ExtraBold),
    Font(R.font.arthouse_owned_ultra_bold, FontWeight.Bold),
    Font(R.font.arthouse_owned_medium, FontWeight.Medium),
)
val robotoFamily = FontFamily(
    Font(R.font.roboto_regular),
    Font(R.font.roboto_bold, FontWeight.Bold),
)

/**
 * Only one face is registered, at the default Normal weight, so any weight requested from this
 * family resolves to it.
 */
val robotoMonoFamily = FontFamily(
    Font(R.font.roboto_mono_medium),
)

val publicoFamily = FontFamily(
    Font(R.font.publico_headline_web_regular),
    Font(R.font.publico_headline_web_regular_bold, FontWeight.Bold),
)

/**
 * Both overridden styles request Bold from publicoFamily, so they render with the bold Publico
 * face.
 */
val typography = Typography(
    headlineLarge = TextStyle(
        fontFamily = publicoFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 30.sp,
        lineHeight = 32.sp,
    ),
    titleSmall = TextStyle(
        fontFamily = publicoFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 18.sp,
    )
)

val Typography.Body16: TextStyle
    get() {
        return TextStyle(
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 22.sp,
        )
    }

/**
 * No fontWeight is set, so the Normal-weight mono face is used. The 0.9 sp tracking spreads the 11
 * sp characters, and a line height equal to the font size adds no extra leading.
 */
val Typography.Eyebrow: TextStyle
    get() {
        return TextStyle(
            fontFamily = robotoMonoFamily,
            fontSize = 11.sp,
            lineHeight = 11.sp,
            letterSpacing = 0.9.sp,
        )
    }
val Typography.Heading2: TextStyle
    get() {
        return TextStyle(
            fontFamily = arthouseFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            lineHeight = 28.sp,
        )
    }
val Typography.Heading4: TextStyle
    get() {
        return TextStyle(
            fontFamily = arthouseFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            lineHeight = 18.sp,
        )
    }
val Typography.Heading6: TextStyle
    get() {
        return TextStyle(
            fontFamily = arthouseFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            lineHeight = 19.sp,
        )
    }
val Typography.Eyebrow_Fast: TextStyle
    get() {
        return TextStyle(
            fontFamily = arthouseFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 11.sp,
            lineHeight = 11.sp,
        )
    }

val Typography.FastAvailableMobile: TextStyle
    get() {
        return TextStyle(
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )
    }

/**
 * Uses the same Normal Roboto face as the mobile variant but at 20 sp. Line height equals size
 * here, so lines sit tighter than in the 14/20 mobile style.
 */
val Typography.FastAvailableTablet: TextStyle
    get() {
        return TextStyle(
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 20.sp,
            lineHeight = 20.sp,
        )
    }

val Typography.sectionTitle: TextStyle
    get() {
        return TextStyle(
            fontFamily = arthouseFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            lineHeight = 20.sp
        )
    }
