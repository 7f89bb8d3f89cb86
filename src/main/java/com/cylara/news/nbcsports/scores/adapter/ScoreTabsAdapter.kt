/*
 * Pages a ViewPager2 with one ScoreCardFragment per TopNavItem, using the host fragment's child
 * manager and view lifecycle, so it has to be created once the host's view exists.
 */
package com.cylara.news.nbcsports.scores.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.news.nbcsports.scores.ui.ScoreCardFragment
import com.cylara.news.network.model.config.TopNavItem

class ScoreTabsAdapter(
    fragment: Fragment,
    private val navItems: List<TopNavItem>?,
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    /**
     * A null list gives zero pages, so createFragment is never reached with a null list.
     */
    override fun getItemCount(): Int = navItems?.size ?: 0

    override fun createFragment(position: Int): Fragment = createNavFragment(navItems!![position])

    fun createNavFragment(navItem: TopNavItem): Fragment {
        return ScoreCardFragment.newInstance(navItem)
    }
}
