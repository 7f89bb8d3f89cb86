/*
 * Renders the paging load state as a list footer by creating LoadStateViewHolder rows and passing
 * each new state to their bind method.
 */
package com.cylara.news.news.ui.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import timber.log.Timber

class LoadStateFooterAdapter(private val retry: () -> Unit) : LoadStateAdapter<LoadStateViewHolder>() {

    init {
        Timber.d("Paged Load State Adapter created")
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        Timber.d("binding load state")
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        // Every holder gets the same retry callback. The creation-time state is ignored because
        // bind sets every view.
        return LoadStateViewHolder(parent, retry)
    }
}
