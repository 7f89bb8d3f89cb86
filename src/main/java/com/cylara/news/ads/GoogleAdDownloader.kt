package com.cylara.news.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.core.ui.view.NbcAdView
import com.cylara.news.news.ui.model.AdFeedItem

/**
 * Requests the ads of a feed's ad rows and keeps track of them, so that a screen can drop the
 * requests of a list it replaces ([cancelAll]); the requests of a view end with it.
 */
class GoogleAdDownloader : DefaultLifecycleObserver {
    private val requested = mutableListOf<NbcAdView>()

    fun loadAds(items: List<AdFeedItem>) = items.forEach(::loadAd)

    fun loadAd(item: AdFeedItem) {
        requested += item.adView
        item.adView.loadAd()
    }

    fun cancelAll() {
        requested.forEach(NbcAdView::cancel)
        requested.clear()
    }

    override fun onDestroy(owner: LifecycleOwner) = cancelAll()
}
