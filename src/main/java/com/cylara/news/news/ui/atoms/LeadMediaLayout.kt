package com.cylara.news.news.ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The container of an item's lead media (image or video); the DI root injects nothing into it. */
class LeadMediaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
