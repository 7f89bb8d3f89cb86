/*
 * Sets the gaps between feed rows and draws divider bars into those gaps, for a RecyclerView whose
 * items come from an ItemAdapter of FeedItem. That adapter is either set directly or is the first
 * such adapter inside a ConcatAdapter. getItemOffsets first picks an inset from the row's layout
 * view type and the item after it. A second pass then overrides that inset for continuing-coverage
 * items and for articles that end a section. onDraw walks the visible children with the same
 * helpers and paints bars inside the space those insets reserve, so offset rules and drawing rules
 * must be changed together.
 */
package com.cylara.news.news

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.core.ui.adapter.ItemAdapter
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.BoxAdItem
import com.cylara.news.news.ui.model.ContinuingCoverageItem
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.InAppMessage
import com.cylara.news.R

internal open class SpacingItemDecoration(
    private val context: Context,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Height of the thicker bar drawn above unpinned coverage items and below section ends; it is
     * also added to the offsets of unpinned items so the bar has room.
     */
    internal val gapSize = 8.dpToPxInt()
    /**
     * Added to the bottom offsets so the thin divider painted in onDraw lands in reserved space
     * instead of over the next row.
     */
    val dividerHeight = 1.dpToPxInt()
    /**
     * Bottom inset for section headers while markets are enabled; subclasses read it through
     * getSectionSpacing.
     */
    private val sectionSpacing = 20.dpToPxInt()
    internal val dividerPaint = Paint().apply { color = context.getColor(R.color.greyscale002) }

    /**
     * The cast does not check the type argument at runtime, so any ItemAdapter passes. A null
     * result makes both getItemOffsets and onDraw return without doing anything.
     */
    fun findCardAdapter(
        recyclerView: RecyclerView
    ): ItemAdapter<FeedItem>? {
        return when (val currentAdapter = recyclerView.adapter) {
            is ItemAdapter<*> -> currentAdapter
            is ConcatAdapter ->
                currentAdapter.adapters.firstOrNull { it is ItemAdapter<*> }
            else -> null
        } as? ItemAdapter<FeedItem>
    }

    fun getSectionSpacing(): Int {
        return sectionSpacing
    }

    /**
     * Returns null past the end; for example, with itemCount 5 and index 4, nextIndex is 5 and the
     * result is null. Checks such as "next is not a BoxAdItem" therefore hold for the last row.
     */
    fun getNextItem(cardAdapter: ItemAdapter<FeedItem>, index: Int): FeedItem? {
        val nextIndex = index + 1
        return if (nextIndex < cardAdapter.itemCount) {
            cardAdapter.getItemAt(nextIndex)
        } else {
            null
        }
    }

    /**
     * Returns -1 when there is no next row; onDraw uses that value to leave the last row without a
     * divider.
     */
    fun getNextItemViewType(cardAdapter: ItemAdapter<FeedItem>, index: Int): Int {
        val nextIndex = index + 1
        return if (nextIndex < cardAdapter.itemCount) {
            cardAdapter.getItemViewType(nextIndex)
        } else {
            -1 // none
        }
    }

    /**
     * Only the listed view types skip the thin divider in onDraw; every other type gets one.
     */
    fun hasDivider(viewType: Int): Boolean = when (viewType) {
        R.layout.content_card_xlarge -> false
        R.layout.team_picker -> false
        R.layout.section_header -> false
        R.layout.continuing_coverage_header -> false
        R.layout.content_card_live_stream_item -> false
        R.layout.recommend_header -> false
        else -> true
    }

    fun isPinnedMessage(item: FeedItem?): Boolean =
        item is ContinuingCoverageItem && item.isPinned

    fun isUnpinnedMessage(item: FeedItem?): Boolean =
        item is ContinuingCoverageItem && !item.isPinned

    /**
     * With a run of consecutive last-in-section articles, only the final one counts. For example,
     * A(last) followed by B(last) makes A false, and B is true unless another last-in-section
     * article follows it.
     */
    fun isSectionEnd(item: FeedItem?, nextItem: FeedItem?): Boolean =
        item is Article && item.isLastInSection && (nextItem !is Article || !nextItem.isLastInSection)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // A negative position means the view has no adapter position. The view keeps the zero
        // insets left by super.
        if (parent.getChildAdapterPosition(view) < 0) return
        val cardAdapter = findCardAdapter(parent) ?: return
        val index = parent.getChildAdapterPosition(view)

        if (index == cardAdapter.itemCount) {
            return
        }

        val viewType = cardAdapter.getItemViewType(index)
        val item = cardAdapter.getItemAt(index)
        val nextItem = getNextItem(cardAdapter, index)

        // Only the first matching branch applies. When markets are disabled, a section header
        // falls through to the else branch and gets spacing + dividerHeight.
        when {
            // section header start for Market sections
            viewType == R.layout.section_header && MarketUtils.isMarketEnabled -> {
                outRect.bottom = sectionSpacing
            }

            viewType == R.layout.team_picker -> {
                outRect.top = 0
                outRect.bottom = 0
            }

            // Assumes any row of this view type holds an InAppMessage. A null or empty list
            // collapses the row to no inset; a non-empty list falls to the else branch.
            viewType == R.layout.layout_inapp_messages &&
                (item as InAppMessage).items.isNullOrEmpty() -> {
                outRect.top = 0
                outRect.bottom = 0
            }

            // Reserves spacing on both sides of the divider that onDraw places spacing below the
            // ad. For example, spacing 16 and dividerHeight 3 give a bottom of 35.
            viewType == R.layout.layout_box_ad
                && nextItem !is BoxAdItem -> {
                outRect.bottom = spacing * 2 + dividerHeight
            }

            else -> {
                // These two types keep the zero bottom inset from super, which matches hasDivider
                // returning false for them.
                when (viewType) {
                    R.layout.content_card_xlarge,
                    R.layout.content_card_live_stream_item -> {
                        /** No divider after this card */
                    }

                    else -> {
                        outRect.bottom = spacing + dividerHeight
                    }
                }
            }
        }

        when {
            // This second pass runs after the first and overwrites its values. A pinned coverage
            // item gets plain spacing above and below, with no room for a divider.
            isPinnedMessage(item) -> {
                outRect.bottom = spacing
                outRect.top = spacing
            }

            isUnpinnedMessage(item) -> {
                // The extra gapSize on top leaves room for the bar onDraw paints between top -
                // spacing - gapSize and top - spacing.
                outRect.top = spacing + gapSize
                outRect.bottom = spacing + gapSize
            }

            isSectionEnd(item, nextItem) -> {
                // Replaces any earlier bottom inset; onDraw paints a gapSize-high bar starting at
                // the child's bottom edge.
                outRect.bottom = spacing * 2
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val cardAdapter = findCardAdapter(parent) ?: return

        // Only attached children are visited, so bars are painted just for on-screen rows.
        for (childIndex in 0 until parent.childCount) {
            val child = parent.getChildAt(childIndex)
            if (parent.getChildAdapterPosition(child) < 0) continue
            val index = parent.getChildAdapterPosition(child)

            // Returning here ends the whole drawing pass, not just this child.
            if (index == cardAdapter.itemCount) {
                return
            }

            val viewType = cardAdapter.getItemViewType(index)
            val nextViewType = getNextItemViewType(cardAdapter, index)
            val item = cardAdapter.getItemAt(index)
            val nextItem = getNextItem(cardAdapter, index)

            // Each child gets at most one bar, in this priority: the unpinned-coverage bar, then
            // the section-end bar, then the thin divider.
            when {
                isUnpinnedMessage(item) -> {
                    // The bar extends spacing beyond the child on each side horizontally and fills
                    // the gapSize band reserved above it.
                    c.drawRect(
                        child.left.toFloat() - spacing,
                        child.top.toFloat() - spacing - gapSize,
                        child.right.toFloat() + spacing,
                        child.top.toFloat() - spacing,
                        dividerPaint
                    )
                }

                isSectionEnd(item, nextItem) -> {
                    c.drawRect(
                        child.left.toFloat() - spacing,
                        child.bottom.toFloat(),
                        child.right.toFloat() + spacing,
                        child.bottom.toFloat() + gapSize,
                        dividerPaint
                    )
                }

                // The thin divider is drawn only when the view type allows it, a next row exists,
                // and that next row is not a section header.
                hasDivider(viewType) && nextViewType != -1 &&
                    nextViewType != R.layout.section_header -> {
                    when (viewType) {
                        R.layout.layout_box_ad -> {
                            // The divider is inset by spacing at both ends and drawn spacing below
                            // the ad, so it sits centred in the 2 * spacing + dividerHeight gap.
                            c.drawRect(
                                child.left.toFloat() + spacing,
                                child.bottom.toFloat() + spacing,
                                child.right.toFloat() - spacing,
                                child.bottom.toFloat() + spacing + dividerHeight,
                                dividerPaint
                            )
                        }

                        else -> {
                            // This divider runs the child's full width, flush under it, inside the
                            // dividerHeight reserved in getItemOffsets.
                            c.drawRect(
                                child.left.toFloat(),
                                child.bottom.toFloat(),
                                child.right.toFloat(),
                                child.bottom.toFloat() + dividerHeight,
                                dividerPaint
                            )
                        }
                    }
                }
            }
        }
    }
}
