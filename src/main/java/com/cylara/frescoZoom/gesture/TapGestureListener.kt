package com.cylara.frescoZoom.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.cylara.frescoZoom.ZoomableDraweeView

/**
 * Tap handling of a zoomable image: a double tap zooms in to [DOUBLE_TAP_SCALE] around the tapped
 * point, and a double tap on a zoomed image brings it back to fit.
 */
class TapGestureListener(private val view: ZoomableDraweeView) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (view.isZoomed) view.resetZoom() else view.zoomTo(DOUBLE_TAP_SCALE, e.x, e.y)
        return true
    }

    companion object {
        const val DOUBLE_TAP_SCALE = 2f
    }
}
