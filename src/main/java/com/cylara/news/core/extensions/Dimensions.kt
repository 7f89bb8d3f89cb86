package com.cylara.news.core.extensions

import android.content.res.Resources

/**
 * Converts dps to pixels based on the display density.
 */
fun Float.dpToPx(): Float {
    // The added 0.5f is meant for rounding when the result is truncated to Int.
    return (this * Resources.getSystem().displayMetrics.density) + 0.5f
}

/**
 * Converts dps to pixels based on the display density.
 */
fun Int.dpToPxInt(): Int = ((this * Resources.getSystem().displayMetrics.density) + 0.5f).toInt()

/**
 * Converts sps to pixels based on the display density.
 */
fun Float.spToPx(): Float {
    return (this * Resources.getSystem().displayMetrics.scaledDensity) + 0.5f
}
