package com.cylara.news.news.ui.adapter.viewholders

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.RecyclerStateBinding
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.model.RecyclerStateModel

class RecyclerStateViewHolder(
    val binding2: RecyclerStateBinding,
    lifecycleOwner: LifecycleOwner?
) :
    BaseBindingViewHolder(binding2, lifecycleOwner) {
    override fun onSaveState() {
        super.onSaveState()
        val recyclerView = binding2.recyclerView
        // Stores the nested list's scroll state in the bound model so it outlives this holder
        // being recycled. With no model, nothing is saved.
        binding2.model?.layoutState = recyclerView.layoutManager?.onSaveInstanceState()
    }

    fun bindState(
        item: RecyclerStateModel,
        recycledViewPool: RecyclerView.RecycledViewPool,
        itemClickListener: NewsFeedListAdapter.OnItemClickListener
    ) {
        // Binds the item first so the nested list has its content before the scroll state is
        // restored below.
        super.bindItem(item, itemClickListener)
        binding2.recyclerView.setRecycledViewPool(recycledViewPool)
        // Restore previous state.
        val recyclerView = binding2.recyclerView
        // The state is whatever onSaveState last stored for this item.
        recyclerView.layoutManager?.onRestoreInstanceState(item.layoutState)
    }
}
