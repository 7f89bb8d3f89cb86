/*
 * Backs a feed list with ListAdapter diffing through NewsFeedDiffCallback and forwards view
 * creation, binding, attach, detach and recycle events to a NewsFeedAdapterDelegate. This shares
 * row handling with the paging adapter. Each row's view type is its item's layout id, which the
 * delegate receives in onCreateViewHolder. Click, share and bookmark actions reach the caller
 * through OnItemClickListener.
 */
package com.cylara.news.news.ui.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import com.cylara.news.core.ui.adapter.ItemAdapter
import com.cylara.news.news.NewsFeedDiffCallback
import com.cylara.news.news.ui.adapter.viewholders.BaseBindingViewHolder
import com.cylara.news.news.ui.model.FeedItem

open class NewsFeedListAdapter(private val lifecycleOwner: LifecycleOwner? = null, private val onItemClickListener: OnItemClickListener) : ListAdapter<FeedItem, BaseBindingViewHolder>(NewsFeedDiffCallback()), ItemAdapter<FeedItem> {

    private val delegate = NewsFeedAdapterDelegate(lifecycleOwner, onItemClickListener)

    /**
     * Widened to public so outside code can read items by position.
     */
    public override fun getItem(position: Int): FeedItem = super.getItem(position)

    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        delegate.onBindViewHolder(holder, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        return delegate.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: BaseBindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The delegate is called after super on attach, but before super on detach and recycle.
        delegate.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseBindingViewHolder) {
        delegate.onViewDetachedFromWindow(holder)
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * The layout id doubles as the view type, so items with the same layout share recycled
     * holders.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).getLayoutId()

    override fun onViewRecycled(holder: BaseBindingViewHolder) {
        delegate.onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    public override fun getItemAt(position: Int): FeedItem = super.getItem(position)

    interface OnItemClickListener {
        fun onItemClick(item: FeedItem)
        fun onItemShare(item: FeedItem)
        fun onItemBookmark(item: FeedItem)
    }
}
