/*
 * Inflates the load-state row and sets its spinner, error text and retry button from a LoadState.
 * The retry callback is wired once at construction, so rebinding never adds more listeners.
 */
package com.cylara.news.news.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.LoadStateItemBinding
import com.cylara.news.R
import timber.log.Timber

class LoadStateViewHolder(parent: ViewGroup, retry: () -> Unit) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.load_state_item, parent, false)) {
    private val binding = LoadStateItemBinding.bind(itemView)
    private val progressBar = binding.progressBar
    private val errorMessage = binding.errorMsg
    private val retryButton = binding.retryButton.apply {
        setOnClickListener { retry.invoke() }
    }

    fun bind(loadState: LoadState) {
        // Only Error shows the message and retry button. Loading shows only the spinner, and
        // NotLoading hides all three.
        val isError = loadState is LoadState.Error

        if (isError)
        {
            Timber.e((loadState as LoadState.Error).error, "Error downloading paged feed")
            // The text is only set on error. On other states the old message stays but is hidden
            // below.
            errorMessage.text = loadState.error.localizedMessage
        }

        progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        retryButton.visibility = if (isError) View.VISIBLE else View.GONE
        errorMessage.visibility = if (isError) View.VISIBLE else View.GONE
    }
}
