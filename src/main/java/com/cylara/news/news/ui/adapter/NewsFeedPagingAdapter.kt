/*
 * Shows paged feed items with PagingDataAdapter, using the same diff callback and
 * NewsFeedAdapterDelegate as the list adapter so both render rows alike. Here the lifecycle owner
 * is required. Items may be null while a page is still loading, and getItemViewType and getItemAt
 * both allow for that.
 */
package com.cylara.news.news.ui.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import com.cylara.news.core.ui.adapter.ItemAdapter
import com.cylara.news.news.NewsFeedDiffCallback
import com.cylara.news.news.ui.adapter.viewholders.BaseBindingViewHolder
import com.cylara.news.news.ui.model.FeedItem

class NewsFeedPagingAdapter(private val lifecycleOwner: LifecycleOwner, private val onItemClickListener: NewsFeedListAdapter.OnItemClickListener) : PagingDataAdapter<FeedItem, BaseBindingViewHolder>(NewsFeedDiffCallback()), ItemAdapter<FeedItem> {

    private val delegate = NewsFeedAdapterDelegate(lifecycleOwner, onItemClickListener)

    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        // getItem may return a null placeholder and may trigger a page load. The value goes to the
        // delegate unchanged.
        delegate.onBindViewHolder(holder, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        return delegate.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: BaseBindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        delegate.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseBindingViewHolder) {
        delegate.onViewDetachedFromWindow(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BaseBindingViewHolder) {
        delegate.onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    /**
     * A null placeholder falls back to the base view type, which defaults to 0.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.getLayoutId() ?: super.getItemViewType(position)
    /**
     * peek reads the item without triggering a page load, unlike getItem.
     */
    override fun getItemAt(position: Int): FeedItem? = super.peek(position)
}
