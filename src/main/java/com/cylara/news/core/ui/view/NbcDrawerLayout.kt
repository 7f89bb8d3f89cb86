package com.cylara.news.core.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

/** The side menu's drawer, which a tablet in landscape pins open beside the content. */
class NbcDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DrawerLayout(context, attrs) {

    /** A pinned drawer stays open: the user can't swipe or tap it shut, only the menu closes it. */
    fun setPinned(pinned: Boolean) {
        setDrawerLockMode(if (pinned) LOCK_MODE_LOCKED_OPEN else LOCK_MODE_UNLOCKED)
    }
}
