/*
 * Gives video feed rows only bottom insets and draws no dividers, reusing the parent's adapter
 * lookup and section spacing. Large video cards get a larger gap unless a box ad follows, section
 * headers get the section spacing, and everything else gets the spacing passed in.
 */
package com.cylara.news.news

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.core.ui.adapter.ItemAdapter
import com.cylara.news.news.ui.model.BoxAdItem
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.R

internal class VideoSpacingItemDecoration(context: Context, spaceInPx: Int) :
    SpacingItemDecoration(context, spaceInPx) {

    /**
     * Equal to the spacing handed to the parent class.
     */
    private val itemSpacing = spaceInPx
    private val largeSpacing = 37.dpToPxInt()

    /**
     * Returns null when index is the last position, so a large video at the end of the list gets
     * largeSpacing.
     */
    private fun peekNextItem(
        cardAdapter: ItemAdapter<FeedItem>,
        index: Int
    ): FeedItem? {
        val nextIndex = index + 1
        return if (nextIndex < cardAdapter.itemCount) {
            cardAdapter.getItemAt(nextIndex)
        } else {
            null
        }
    }

    /**
     * super is not called, so none of the parent's bars or dividers are painted.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // No dividers are drawn for this list
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Runs the parent's full offset logic first; the code below overwrites only bottom, so any
        // top inset the parent sets, such as for coverage items, is kept.
        super.getItemOffsets(outRect, view, parent, state)

        if (parent.getChildAdapterPosition(view) < 0) return
        val cardAdapter = findCardAdapter(parent) ?: return
        val index = parent.getChildAdapterPosition(view)

        if (index == cardAdapter.itemCount) {
            return
        }

        val viewType = cardAdapter.getItemViewType(index)
        val nextItem = peekNextItem(cardAdapter, index)

        outRect.apply {
            when {
                // A large video followed by a box ad falls through to the normal itemSpacing instead
                // of largeSpacing.
                viewType == R.layout.content_card_video_large && nextItem !is BoxAdItem ->
                    bottom = largeSpacing

                // Section headers always get the section spacing here, whether or not markets are
                // enabled.
                viewType == R.layout.section_header -> bottom = getSectionSpacing()
                else -> bottom = itemSpacing
            }
        }
    }
}
