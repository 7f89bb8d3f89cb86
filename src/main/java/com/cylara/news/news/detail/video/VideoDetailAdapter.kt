/*
 * Supplies recommended videos to a RecyclerView and hands view-holder creation, binding and
 * attach, detach and recycle callbacks to a VideoDetailItemHelper. Both setters trigger a full
 * notifyDataSetChanged. getVideoAt, getItemCount and getItemViewType must apply the same
 * leadVideoEnabled offset so that adapter positions map to the right list indices.
 */
package com.cylara.news.news.detail.video

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.adapter.viewholders.BaseBindingViewHolder
import com.cylara.news.news.ui.model.FeedItem
import com.cylara.news.R

/**
 * Adapter for the recommended videos on the video detail screen. When [leadVideoEnabled]
 * is set, the first video is skipped; otherwise position 0 shows the lead video text.
 */
class VideoDetailAdapter(
    lifecycleOwner: LifecycleOwner?,
    itemClickListener: NewsFeedListAdapter.OnItemClickListener
) : RecyclerView.Adapter<BaseBindingViewHolder>() {

    private val viewHolderHelper = VideoDetailItemHelper(lifecycleOwner, itemClickListener)

    /**
     * The setter redraws only on a real change, because the flag shifts every position by one.
     */
    var leadVideoEnabled = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    var recommendedVideos = ArrayList<FeedItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Maps an adapter position to a list index; with the flag on, position 0 reads index 1,
     * skipping the first video.
     */
    fun getVideoAt(position: Int) = if (leadVideoEnabled)
        recommendedVideos[position + 1] else
        recommendedVideos[position]

    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        val video = getVideoAt(position)
        viewHolderHelper.bindViewHolder(holder, video)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        viewHolderHelper.createViewHolder(parent, viewType)

    override fun onViewAttachedToWindow(holder: BaseBindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        viewHolderHelper.onViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseBindingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        viewHolderHelper.onViewDetached(holder)
    }

    override fun getItemCount(): Int {
        val videosSize = recommendedVideos.size
        // Example: 5 videos give 4 rows with the flag on and 5 with it off; an empty list gives 0
        // in both cases rather than -1.
        return if (leadVideoEnabled && videosSize > 0) videosSize - 1 else videosSize
    }

    /**
     * View types are layout resource ids, which the helper inflates directly. With the flag off,
     * position 0 still binds recommendedVideos[0] into the lead text layout.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0 && leadVideoEnabled.not()) R.layout.video_detail_lead_video_text
        else getVideoAt(position).getLayoutId()

    /**
     * Lets the holder save its state before it is reused.
     */
    override fun onViewRecycled(holder: BaseBindingViewHolder) {
        super.onViewRecycled(holder)
        viewHolderHelper.onViewRecycled(holder)
    }
}
