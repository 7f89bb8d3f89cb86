package com.cylara.news.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.cylara.news.R
import com.cylara.news.home.databinding.RetryViewBinding

/**
 * The retry control that screens show when their content failed to load: a retry button, and an
 * error message once [showError] is called. The screen decides when it is visible.
 */
class RetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: RetryViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.retry_view, this, true)

    /** The retry button calls [listener]. */
    fun setListener(listener: () -> Unit) {
        binding.retryButton.setOnClickListener { listener() }
    }

    fun showError() {
        binding.message.visibility = View.VISIBLE
    }
}
