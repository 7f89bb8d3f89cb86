/*
 * Binds a feed item to a data-binding layout: bindItem sets the item under the variable id it
 * reports, sets the click listener, attaches the lifecycle owner if there is one, flushes the
 * bindings and then calls onBindComplete. The other open hooks do nothing here and are for
 * subclasses to override.
 */
package com.cylara.news.news.ui.adapter.viewholders

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.BR
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.model.FeedItem

open class BaseBindingViewHolder(
    val binding: ViewDataBinding,
    private val lifecycleOwner: LifecycleOwner?
) :
    RecyclerView.ViewHolder(binding.root) {
    open fun onAttached() {
        // Do Nothing
    }

    open fun onDetached() {
        // Do Nothing
    }

    open fun onSaveState() {
        // Do Nothing
    }

    open fun onBindComplete() {
        // Do Nothing
    }

    fun bindItem(item: FeedItem, itemClickListener: NewsFeedListAdapter.OnItemClickListener) {
        val variableId = item.variableId()
        binding.setVariable(variableId, item)
        // Data binding variable id of the item click listener
        binding.setVariable(BR.listener, itemClickListener)
        lifecycleOwner?.let {
            binding.lifecycleOwner = it
        }
        // Evaluates the bindings now rather than on the next frame, so onBindComplete sees views
        // that already show this item.
        binding.executePendingBindings()
        onBindComplete()
    }
}
