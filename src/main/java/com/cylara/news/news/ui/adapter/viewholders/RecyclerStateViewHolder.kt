/*
 * Hosts a nested RecyclerView inside a feed row and keeps its scroll position with the item:
 * onSaveState stores the layout manager's saved state in the bound model, and bindState restores
 * it after binding. bindState also points the nested list at a shared view pool, so rows of this
 * kind can reuse each other's child views.
 */
package com.cylara.news.news.ui.adapter.viewholders

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.RecyclerStateBinding
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.model.RecyclerStateModel

class RecyclerStateViewHolder(
    val stateBinding: RecyclerStateBinding,
    lifecycleOwner: LifecycleOwner?
) :
    BaseBindingViewHolder(stateBinding, lifecycleOwner) {
    override fun onSaveState() {
        super.onSaveState()
        val recyclerView = stateBinding.recyclerView
        // Saves into whichever model is bound now, so it has to run before the holder is rebound
        // to another item; with no model bound, nothing is stored.
        stateBinding.model?.layoutState = recyclerView.layoutManager?.onSaveInstanceState()
    }

    fun bindState(
        item: RecyclerStateModel,
        recycledViewPool: RecyclerView.RecycledViewPool,
        itemClickListener: NewsFeedListAdapter.OnItemClickListener
    ) {
        super.bindItem(item, itemClickListener)
        stateBinding.recyclerView.setRecycledViewPool(recycledViewPool)
        // Restore previous state.
        val recyclerView = stateBinding.recyclerView
        // Runs after bindItem so the layout state restored is the new item's own, not the one from
        // the item previously shown in this holder.
        recyclerView.layoutManager?.onRestoreInstanceState(item.layoutState)
    }
}
