package com.cylara.news.news.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.R
import com.cylara.news.home.databinding.LayoutBoxAdBinding
import com.cylara.news.home.databinding.RecyclerStateBinding
import com.cylara.news.news.ui.adapter.viewholders.AdViewHolder
import com.cylara.news.news.ui.adapter.viewholders.BaseBindingViewHolder
import com.cylara.news.news.ui.adapter.viewholders.RecyclerStateViewHolder
import com.cylara.news.news.ui.model.AdFeedItem
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.news.ui.model.RecyclerStateModel

/**
 * The view-holder work shared by the feed adapters. The view type is the row's layout, inflated
 * through data binding: an ad row gets an [AdViewHolder], a carousel row a
 * [RecyclerStateViewHolder] (whose nested lists share one view pool), any other row a
 * [BaseBindingViewHolder] that binds the item and [itemClickListener].
 */
class NewsFeedAdapterDelegate(
    private val lifecycleOwner: LifecycleOwner?,
    private val itemClickListener: NewsFeedListAdapter.OnItemClickListener
) {
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return when (binding) {
            is LayoutBoxAdBinding -> AdViewHolder(binding, lifecycleOwner)
            is RecyclerStateBinding -> RecyclerStateViewHolder(binding, lifecycleOwner)
            else -> BaseBindingViewHolder(binding, lifecycleOwner)
        }
    }

    /** A null item (a paging placeholder) leaves the holder as it is. */
    fun onBindViewHolder(holder: BaseBindingViewHolder, item: FeedItem?) {
        when {
            item == null -> return
            holder is AdViewHolder -> holder.bindAdView((item as AdFeedItem).adView)
            holder is RecyclerStateViewHolder ->
                holder.bindState(item as RecyclerStateModel, recycledViewPool, itemClickListener)
            else -> holder.bindItem(item, itemClickListener)
        }
    }

    fun onViewAttachedToWindow(holder: BaseBindingViewHolder) {
        holder.onAttached()
    }

    fun onViewDetachedFromWindow(holder: BaseBindingViewHolder) {
        holder.onDetached()
    }

    /** The holder saves its state (a carousel's scroll position) before it is reused. */
    fun onViewRecycled(holder: BaseBindingViewHolder) {
        holder.onSaveState()
    }
}
