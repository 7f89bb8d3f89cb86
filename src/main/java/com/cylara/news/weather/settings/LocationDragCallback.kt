/*
 * Drives drag-to-reorder for the location list through ItemTouchHelper. Each move hands the source
 * and target adapter positions to LocationListAdapter.moveItem. While a row is drawn, its vertical
 * offset is clamped so it stays inside the RecyclerView. A long press starts a drag only after
 * setLongPressDragEnabled(true), and swiping is switched off.
 */
package com.cylara.news.weather.settings

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class LocationDragCallback(var adapter: LocationListAdapter) : ItemTouchHelper.Callback() {
    private var longPressDragEnabled = false

    override fun isLongPressDragEnabled() = longPressDragEnabled

    fun setLongPressDragEnabled(value: Boolean) {
        longPressDragEnabled = value
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning true tells ItemTouchHelper the move was applied, so the drag goes on from the
        // target position.
        adapter.moveItem(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // intentionally blank.
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // Only dY is clamped, and dX passes through unchanged.
        super.onChildDraw(c, recyclerView, viewHolder, dX, clampDelta(recyclerView.height, viewHolder.itemView.top, viewHolder.itemView.bottom, dY), actionState, isCurrentlyActive)
    }

    // Keeps the dragged item within the bounds of the list.
    fun clampDelta(size: Int, top: Int, bottom: Int, delta: Float): Float {
        // For example, with size 500, top 20, bottom 80 and delta -50, undershoot is 30, so the
        // delta becomes -20 and the row stops at top 0. With delta 450, overshoot is 30, giving
        // 420, so the bottom stops at 500.
        var clampedDelta = delta
        val undershoot = (0 - (top + delta))
        val overshoot = ((bottom + delta) - size)

        if (undershoot > 0) {
            clampedDelta += undershoot
        } else if (overshoot > 0) {
            clampedDelta -= overshoot
        }

        return clampedDelta
    }
}
