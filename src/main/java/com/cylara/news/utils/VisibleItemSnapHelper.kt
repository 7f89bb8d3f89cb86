package com.cylara.news.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Method

/**
 * A custom LinearSnapHelper implementation that finds the view to snap to after a scroll event
 * based on the visibility of the item, rather than its center point being close to the center
 * of the screen.
 */
class VisibleItemSnapHelper : LinearSnapHelper() {

    /**
     * Set as a side effect of getFirstVisibleView and getLastVisibleView, so its value depends on
     * which of them ran last.
     */
    private var nextPosition = 0

    // you need to do this in snap helpers as the horizontal and vertical methods are private
    private val horizontalHelperMethod: Method = LinearSnapHelper::class.java
        .getDeclaredMethod("getHorizontalHelper", RecyclerView.LayoutManager::class.java)
        .apply { isAccessible = true }

    private val verticalHelperMethod: Method = LinearSnapHelper::class.java
        .getDeclaredMethod("getVerticalHelper", RecyclerView.LayoutManager::class.java)
        .apply { isAccessible = true }

    // region attached view calculations
    private fun getFirstVisibleView(layoutManager: LinearLayoutManager): View? {
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()

        // increment the next target position by 1
        nextPosition = firstItemPosition + 1

        return layoutManager.findViewByPosition(firstItemPosition)
    }

    private fun getLastVisibleView(layoutManager: LinearLayoutManager): View? {
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()

        // increment the next target position by 1
        nextPosition = lastItemPosition + 1

        return layoutManager.findViewByPosition(lastItemPosition)
    }
    // endregion

    private fun isMostlyVisible(view: View): Boolean {
        val rect = Rect()

        // get the position and size of the view on the screen
        view.getGlobalVisibleRect(rect)

        // get the visible width of the view
        val viewVisibleWidth = rect.right - rect.left

        // the threshold for the item to be considered visible
        val mostlyVisibleThreshold = .5f

        // The ratio must be strictly over half: a 200px item with 100px visible is not mostly
        // visible. Dividing by a float width gives a float ratio.
        return (viewVisibleWidth / view.width.toFloat()) > mostlyVisibleThreshold
    }

    // you must override this as the default is based on view center point
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Aligns the target's decorated start with the padded start. For example, a start of 40
        // with padding 16 scrolls by 24.
        val out = intArrayOf(0, 0)

        if (layoutManager.canScrollHorizontally()) {
            val helper = horizontalHelperMethod.invoke(this, layoutManager) as OrientationHelper
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }

        if (layoutManager.canScrollVertically()) {
            val helper = verticalHelperMethod.invoke(this, layoutManager) as OrientationHelper
            out[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }

        return out
    }

    // need to override this as the default uses the view center point
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {

        // Other layout managers keep the default center-based snapping.
        return if (layoutManager is LinearLayoutManager) {

            // get the last visible view
            val lastVisibleView = getLastVisibleView(layoutManager)

            // if the next position is not the item count we have not reached the end
            // of the list, so the snapping view will be the first visible view
            val snapView = if (nextPosition != layoutManager.itemCount) {
                getFirstVisibleView(layoutManager)
            } else {

                // this is the end of the list, so check if the last view is mostly visible
                if (lastVisibleView != null && isMostlyVisible(lastVisibleView)) {
                    lastVisibleView
                } else {
                    getFirstVisibleView(layoutManager)
                }
            }

            // check if the next view is mostly visible, if not, get the next view
            if (snapView != null && !isMostlyVisible(snapView)) {
                // Here nextPosition is the first visible position plus 1. A null result, when that
                // item is not laid out, means no snap happens.
                layoutManager.findViewByPosition(nextPosition)
            } else {
                snapView
            }
        } else super.findSnapView(layoutManager)
    }
}
