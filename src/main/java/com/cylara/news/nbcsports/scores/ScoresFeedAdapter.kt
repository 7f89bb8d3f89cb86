/*
 * Shows a scores feed in a staggered grid, with each FeedItem's layoutId serving as its view type.
 * Creating and binding rows is handed to a NewsFeedAdapterDelegate built from the lifecycle owner
 * and click listener. The list stays null until setItems is called, and a null list counts as zero
 * rows.
 */
package com.cylara.news.nbcsports.scores

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylara.news.news.ui.adapter.NewsFeedAdapterDelegate
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.adapter.viewholders.BaseBindingViewHolder
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.R

class ScoresFeedAdapter (
    lifecycleOwner: LifecycleOwner,
    onItemClickListener: NewsFeedListAdapter.OnItemClickListener,

    ) : RecyclerView.Adapter<BaseBindingViewHolder>() {

    private var items: List<FeedItem>? = null

    private val delegate = NewsFeedAdapterDelegate(lifecycleOwner, onItemClickListener)

    /**
     * Reads items with !!, which holds because getItemCount returns 0 while items is null, so no
     * position is bound then. The safe cast skips the span flag under any other layout manager.
     */
    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        // Headers and box ads span the full width of the grid
        if (getItemViewType(position) == R.layout.sport_header ||
            getItemViewType(position) == R.layout.layout_box_ad) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
        delegate.onBindViewHolder(holder, items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        return delegate.onCreateViewHolder(parent, viewType)
    }
    fun setItems(value: List<FeedItem>?) {
        items = value;
        // Redraws every row with no diffing, so the whole grid refreshes even when one item
        // changes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The layout resource id is the view type, and onCreateViewHolder passes it to the delegate
     * unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        return items!![position].layoutId
    }


}
