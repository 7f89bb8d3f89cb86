/*
 * Lists recent searches in a RecyclerView. updateItems replaces the whole list and redraws every
 * row, and a tapped row passes its text to SearchViewModel.submitQuery.
 */
package com.cylara.news.news.discover.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.home.databinding.RecentSearchItemsBinding

/** The latest searches; a tapped one is searched again. */
class RecentSearchAdapter(private val viewModel: SearchViewModel) :
    RecyclerView.Adapter<RecentSearchAdapter.ViewHolder>() {

    private var items: List<RecentSearch> = emptyList()

    fun updateItems(searches: List<RecentSearch>) {
        // The list reference is swapped rather than diffed, so notifyDataSetChanged rebinds every
        // row.
        items = searches
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecentSearchItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val text = items[position].text
        holder.binding.searchText.text = text
        // The text is captured at bind time, so a recycled row submits the search it currently
        // shows.
        holder.binding.root.setOnClickListener { viewModel.submitQuery(text) }
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: RecentSearchItemsBinding) : RecyclerView.ViewHolder(binding.root)
}
