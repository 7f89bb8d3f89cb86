package com.cylara.news.news.ui.model

import android.os.Parcelable
import com.cylara.news.R

/**
 * A feed row holding a horizontal list of [items]. [layoutState] keeps the list's scroll state
 * while its row is recycled.
 */
open class RecyclerStateModel(val items: ArrayList<FeedItem>) : FeedItem {
    var layoutState: Parcelable? = null

    override fun getLayoutId(): Int = R.layout.content_card_video_carousel
}
