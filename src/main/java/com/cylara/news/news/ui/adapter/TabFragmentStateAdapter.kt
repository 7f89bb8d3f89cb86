/*
 * Supplies ViewPager2 pages tied to the host fragment's child fragment manager and view lifecycle.
 * It picks each tab's fragment by matching substrings in the nav item's uri.
 */
package com.cylara.news.news.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.alertinbox.AlertInboxFragment
import com.cylara.news.news.latest.LatestNewsFragment
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.news.videohub.VideoHubFragment

class TabFragmentStateAdapter(fragment: Fragment, private val tabs: List<TopNavItem>?) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    private fun fragmentForNavItem(navItem: TopNavItem): Fragment  {
        // A null uri becomes empty, matches no case, and so yields the alert inbox.
        val url = navItem.uri ?: ""
        // Checks run in order and the first match wins. For example, a uri containing
        // ://tab/video?filter=latest gets LatestNewsFragment, and any unmatched uri gets
        // AlertInboxFragment.
        return when {
            url.contains("://tab/news?filter=top-news") -> TopNewsFragment.newInstance(navItem)
            url.contains("://tab/news?filter=latest") -> LatestNewsFragment.newInstance(navItem)
            url.contains("://tab/video?filter=video") -> VideoHubFragment.newInstance(navItem)
            url.contains("://tab/video?filter=latest") -> LatestNewsFragment.newInstance(navItem)
            else -> AlertInboxFragment.newInstance()
        }
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentForNavItem(tabs!![position])
    }

    override fun getItemCount(): Int {
        return tabs?.size ?: 0
    }
}
