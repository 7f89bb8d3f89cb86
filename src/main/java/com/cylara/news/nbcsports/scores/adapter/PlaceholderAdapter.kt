/*
 * Fills a list with ten static rows inflated from PlaceholderItemBinding while real content is not
 * yet shown; nothing is bound to them.
 */
package com.cylara.news.nbcsports.scores.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.PlaceholderItemBinding

class PlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always ten rows, whatever the size of the screen or the later data.
     */
    override fun getItemCount(): Int = 10

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the view to the parent itself.
        val binding = PlaceholderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlaceholderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // No data to bind; static placeholders
    }

    class PlaceholderViewHolder(binding: PlaceholderItemBinding) : RecyclerView.ViewHolder(binding.root)
}
