/*
 * Creates and binds view holders for the video detail list and forwards RecyclerView lifecycle
 * callbacks to them. The view type passed in is a layout resource id. The box ad layout gets an
 * AdViewHolder and any other layout gets a plain BaseBindingViewHolder. Binding then branches on
 * which holder class it receives.
 */
package com.cylara.news.news.detail.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.home.databinding.LayoutBoxAdBinding
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.adapter.viewholders.AdViewHolder
import com.cylara.news.news.ui.adapter.viewholders.BaseBindingViewHolder
import com.cylara.news.news.ui.model.AdFeedItem
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.R

class VideoDetailItemHelper(
    private val lifecycleOwner: LifecycleOwner?,
    private val itemClickListener: NewsFeedListAdapter.OnItemClickListener
) {

    /**
     * One options instance is shared and applied to every ad view at bind time.
     */
    private val adOptions = AdRenderOptions()

    fun bindViewHolder(holder: BaseBindingViewHolder, video: FeedItem?) {
        // A null item leaves the holder unbound.
        video?.apply {
            when (holder) {
                is AdViewHolder -> {
                    // Relies on ad-layout rows holding an AdFeedItem; any other item type here
                    // throws ClassCastException.
                    val adView = (video as AdFeedItem).adView
                    adView.applyOptions(adOptions)
                    holder.bindAdView(adView)
                }
                else -> {
                    holder.bindItem(video, itemClickListener)
                }
            }
        }
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        // Inflates the layout id directly through data binding without attaching to the parent,
        // which RecyclerView requires of created views.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return when (viewType) {
            R.layout.layout_box_ad -> AdViewHolder(
                binding as LayoutBoxAdBinding,
                lifecycleOwner
            )
            else -> BaseBindingViewHolder(binding, lifecycleOwner)
        }
    }

    fun onViewAttached(holder: BaseBindingViewHolder) {
        holder.onAttached()
    }

    fun onViewDetached(holder: BaseBindingViewHolder) {
        holder.onDetached()
    }

    fun onViewRecycled(holder: BaseBindingViewHolder) {
        // Recycling saves the holder's state before reuse.
        holder.onSaveState()
    }
}
