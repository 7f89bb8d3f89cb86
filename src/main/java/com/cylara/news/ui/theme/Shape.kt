/*
 * Adds a postcard shape to Material Shapes: each call makes a new rectangle with all four corners
 * rounded by 4 dp.
 */
package com.cylara.news.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun Shapes.PostcardShape(): Shape {
    return RoundedCornerShape(4.dp)
}
