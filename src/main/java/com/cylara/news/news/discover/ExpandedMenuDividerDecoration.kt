package com.cylara.news.news.discover

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.R

/**
 * A Section divider decoration with custom logic to determine where the dividers should be
 * added.
 */
class ExpandedMenuDividerDecoration(context: Context) :
    RecyclerView.ItemDecoration() {

    private var divider: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.discover_expanded_menu_divider)

    /**
     * Returns true if the current item is a child of a group header and at the end of
     * the group, i.e. item is last sub-item.
     */
    private fun isLastChildInGroup(adapter: DiscoverMenuAdapter, position: Int): Boolean {
        val currentItemIsChildMenu =
            adapter.getItemViewType(position) == DiscoverMenuAdapter.CHILD_MENU_TYPE
        // A child is last in its group when the next item is a group header or there is no next
        // item. For example, with five items, position 4 always counts as last.
        val itemCount = adapter.currentList.size
        val nextItemIsGroup =
            position + 1 >= itemCount ||
                    adapter.getItemViewType(position + 1) == DiscoverMenuAdapter.GROUP_MENU_TYPE

        return currentItemIsChildMenu && nextItemIsGroup
    }

    /**
     * Returns true if the item at the given position is expanded.
     */
    private fun isExpandedHeader(
        adapter: DiscoverMenuAdapter,
        position: Int
    ): Boolean {
        // Positions past the end read as not expanded, so the last child can ask about position +
        // 1 without going out of range.
        val item = adapter.currentList.getOrNull(position)
        return item?.isExpanded ?: false
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Draws nothing until a layout manager and a DiscoverMenuAdapter are attached.
        val layoutManager = parent.layoutManager ?: return
        val adapter = (parent.adapter as? DiscoverMenuAdapter) ?: return
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val view: View = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)

            if (position < 0 || position >= adapter.itemCount) {
                break
            }

            when {
                // Expanded headers get a divider along their top edge.
                isExpandedHeader(adapter, position) -> {
                    val top = view.top
                    val bottom = top.plus(divider?.intrinsicHeight ?: 0)
                    divider?.setBounds(0, top, parent.width, bottom)
                    divider?.draw(canvas)
                }

                // The closing divider is drawn inside the bottom of the last child. It is skipped
                // when the next item is an expanded header, which draws its own divider at its
                // top.
                isLastChildInGroup(adapter, position) &&
                        isExpandedHeader(adapter, position + 1).not() -> {
                    val top = view.bottom
                    val bottom = top.minus(divider?.intrinsicHeight ?: 0)
                    divider?.setBounds(0, bottom, parent.width, top)
                    divider?.draw(canvas)
                }
            }
        }
    }
}
