package com.cylara.news.news.ui.adapter.viewholders

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.core.ui.view.NbcAdView
import com.cylara.news.home.databinding.LayoutBoxAdBinding

/** The row of a feed ad; it shows the ad view of its AdFeedItem. */
class AdViewHolder(
    private val adBinding: LayoutBoxAdBinding,
    lifecycleOwner: LifecycleOwner?
) : BaseBindingViewHolder(adBinding, lifecycleOwner) {

    /** The ad view moves here from the row that showed it before, if any. */
    fun bindAdView(adView: NbcAdView) {
        if (adView.parent === adBinding.adContainer) return
        (adView.parent as? ViewGroup)?.removeView(adView)
        adBinding.adContainer.removeAllViews()
        adBinding.adContainer.addView(adView)
    }
}
