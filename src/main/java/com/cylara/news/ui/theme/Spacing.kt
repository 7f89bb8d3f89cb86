/*
 * Holds fixed layout sizes, which default to a 432 dp maximum width and an 8 dp gutter.
 */
package com.cylara.news.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Spacing(
    val maxWidth: Dp = 432.dp,
    val gutter: Dp = 8.dp
)
