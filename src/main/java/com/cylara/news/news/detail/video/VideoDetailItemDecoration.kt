/*
 * Spaces and separates rows of the video detail list. getItemOffsets adds bottomSpace below every
 * row, and onDraw paints the video divider drawable just under each visible child. Box ad rows,
 * found by asking the adapter for the row's view type, are also shifted up by bottomSpace.
 */
package com.cylara.news.news.detail.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.R

class VideoDetailItemDecoration(context: Context, private val bottomSpace: Int) :
    RecyclerView.ItemDecoration() {

    private var divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.video_divider)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewPosition = parent.getChildAdapterPosition(view)
        val viewType = parent.adapter?.getItemViewType(viewPosition)
        when (viewType) {
            R.layout.layout_box_ad -> {
                // A negative top offset pulls the ad up over the gap left below the row above;
                // with bottomSpace 16, the ad starts 16 px higher.
                outRect.top -= bottomSpace
                outRect.bottom = bottomSpace
            }
            else -> {
                outRect.bottom = bottomSpace
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val count = parent.childCount

        for (index in 0 until count) {
            val child = parent.getChildAt(index)

            // The recommended videos title gets no divider.
            if (child.id == R.id.recommended_videos_title) {
                continue
            }

            val left: Int = child.left
            val right: Int = child.right
            // The divider starts at the child's bottom edge and is as tall as the drawable. A
            // missing drawable gives zero height and nothing is drawn.
            val top: Int = child.bottom
            val bottom: Int = top + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }
}
