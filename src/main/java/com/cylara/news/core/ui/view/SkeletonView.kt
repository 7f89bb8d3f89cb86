package com.cylara.news.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The shimmering placeholder rows a feed shows while its first load runs: [show] makes it visible
 * and shimmering, [hide] stops it and takes it out of the layout.
 */
class SkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShimmerFrameLayout(context, attrs) {

    fun show() {
        visibility = View.VISIBLE
        showShimmer(true)
    }

    fun hide() {
        hideShimmer()
        visibility = View.GONE
    }
}
