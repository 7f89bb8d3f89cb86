package com.cylara.news.core.extensions

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

/** The views of the tabs added so far. */
private val TabLayout.tabViews get() = (getChildAt(0) as? ViewGroup)?.children.orEmpty()

/** Pads each tab added so far (px, relative to the layout direction). */
fun TabLayout.setTabPadding(start: Int, top: Int, end: Int, bottom: Int) =
    tabViews.forEach { it.setPaddingRelative(start, top, end, bottom) }

/** Gives each tab added so far the background [res] (a selector tells the selected tab apart). */
fun TabLayout.setTabBackgroundRes(@DrawableRes res: Int) = tabViews.forEach { it.setBackgroundResource(res) }

/** Gives each tab added so far [margin] at its start and end. */
fun TabLayout.setMargins(margin: Int) = tabViews.forEach {
    (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
        marginStart = margin
        marginEnd = margin
    }
}
