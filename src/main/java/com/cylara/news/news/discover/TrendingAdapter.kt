/*
 * Lists trending HamburgerItem topics under a Flexbox layout manager, each as a clickable view
 * whose tag carries its item. A click reads the tag back and passes the item to
 * TrendingClickListener. A null list shows no rows.
 */
package com.cylara.news.news.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.cylara.news.home.databinding.TrendingItemBinding
import com.cylara.news.network.model.config.HamburgerItem

/**
 * RecyclerView adapter to display trending topics data
 */
class TrendingAdapter(
    private val trendingTopics: ArrayList<HamburgerItem>?,
    private val listener: TrendingClickListener
) : RecyclerView.Adapter<TrendingAdapter.TrendingViewHolder>() {

    override fun onBindViewHolder(holder: TrendingViewHolder, position: Int) {
        // A null list never reaches here because getItemCount is then 0; a null entry binds a null
        // title and tag.
        holder.bindTopic(trendingTopics?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingViewHolder {
        val binding = TrendingItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TrendingViewHolder(binding)
    }

    override fun getItemCount() = trendingTopics?.size ?: 0

    /** View holder for a single trending topic */
    inner class TrendingViewHolder(
        private val binding: TrendingItemBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.trendingTopic.setOnClickListener(this)
            // The cast requires FlexboxLayoutManager.LayoutParams, so this holder only works under
            // that layout manager. flexGrow 1 lets each topic stretch to share the spare width of
            // its row.
            val params = binding.trendingTopic.layoutParams
                    as FlexboxLayoutManager.LayoutParams
            params.flexGrow = 1.0f
            binding.trendingTopic.layoutParams = params
        }

        /** Binds function to bind the trending topic to UI*/
        fun bindTopic(hamburgerItem: HamburgerItem?) {
            // The tag is reset on every bind, so a recycled view reports its current topic when
            // clicked.
            binding.trendingTopic.tag = hamburgerItem
            binding.trendingTopic.text = hamburgerItem?.title
        }

        override fun onClick(v: View) {
            // Safe cast: a null or non-HamburgerItem tag produces no callback.
            val hamburgerItem = (v.tag as? HamburgerItem)
            hamburgerItem?.let {
                listener.onTrendingClick(it)
            }
        }
    }
}
