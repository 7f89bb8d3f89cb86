/*
 * Replaces each AdConfig entry in a feed list with an AdFeedItem. The AdFeedItem holds the config
 * and a new NbcAdView built from it. The list is changed in place, so every item keeps its
 * position.
 */
package com.cylara.news.ads

import android.content.Context
import com.cylara.news.core.ui.view.NbcAdView
import com.cylara.news.news.ui.model.AdConfig
import com.cylara.news.news.ui.model.AdFeedItem
import com.cylara.news.news.ui.model.FeedItem

object AdViewInjector {

    fun injectAds(context: Context, items: MutableList<FeedItem>) {
        items.forEachIndexed { index, item ->
            if (item is AdConfig) {
                items[index] = createAdItem(context, item)
            }
        }
    }

    fun createAdItem(context: Context, adConfig: AdConfig): AdFeedItem {
        val adView = NbcAdView(context)
        adView.setAdConfig(adConfig)
        return AdFeedItem(adConfig, adView)
    }
}
