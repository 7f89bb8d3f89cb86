/*
 * Makes the container draggable while it floats, and leaves touches as a plain FrameLayout handles
 * them otherwise. While floating it takes move events away from its children and moves itself with
 * the finger, kept inside the parent's bounds.
 */
package com.cylara.news.news.ui.atoms

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * The container of an article's lead video player. While floating (a small player over the page)
 * it can be dragged, and stays inside its parent.
 */
class FloatingVideoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var floating = false
    private var touchX = 0f
    private var touchY = 0f

    fun setFloating(floating: Boolean) {
        this.floating = floating
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        floating && event.actionMasked == MotionEvent.ACTION_MOVE

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!floating) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // This is the finger's offset from the view's corner, so the view keeps the same
                // spot under the finger during a drag instead of jumping.
                touchX = event.rawX - x
                touchY = event.rawY - y
            }
            MotionEvent.ACTION_MOVE -> {
                val parentView = parent as? View ?: return true
                // The upper bound is the parent's size minus this view's size, at least 0. For
                // example, a 1080-wide parent and a 400-wide view keep x within 0..680.
                x = (event.rawX - touchX).coerceIn(0f, (parentView.width - width).toFloat().coerceAtLeast(0f))
                y = (event.rawY - touchY).coerceIn(0f, (parentView.height - height).toFloat().coerceAtLeast(0f))
            }
        }
        return true
    }
}
