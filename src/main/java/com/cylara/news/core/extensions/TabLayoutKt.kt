package com.cylara.news.core.extensions

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/** Gives each tab of the layout [margin] at its start and end. */
fun TabLayout.setMargins(margin: Int) {
    val tabStrip = getChildAt(0) as ViewGroup
    for (index in 0 until tabStrip.childCount) {
        (tabStrip.getChildAt(index).layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = margin
            marginEnd = margin
        }
    }
    tabStrip.requestLayout()
}
