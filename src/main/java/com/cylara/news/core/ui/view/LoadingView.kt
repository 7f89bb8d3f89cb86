/*
 * A ProgressBar that toggles between visible and GONE, so stopLoading frees its layout space
 * instead of leaving a blank gap.
 */
package com.cylara.news.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A spinner shown while something loads. */
class LoadingView(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {

    fun startLoading() {
        visibility = VISIBLE
    }

    fun stopLoading() {
        visibility = GONE
    }
}
