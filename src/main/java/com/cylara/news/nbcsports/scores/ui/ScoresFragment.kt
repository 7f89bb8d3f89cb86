/*
 * Builds the league pager once the view exists. It finds the config tab whose uri contains the
 * scores path and hands that tab's top-nav items to the pager adapter. TabLayoutMediator names
 * each tab from the same list by position. The three injected fields are filled during attach,
 * before onViewCreated reads them.
 */
package com.cylara.news.nbcsports.scores.ui

import android.os.Bundle
import android.view.View
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.home.databinding.FragmentScoresBinding
import com.cylara.news.nbcsports.scores.adapter.ScoreTabsAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * The scores tab: a tab per league, from the top-nav items of the config's scores tab, each
 * showing that league's scoreboard.
 */
@AndroidEntryPoint
class ScoresFragment : ScoresBaseFragment<FragmentScoresBinding>(FragmentScoresBinding::inflate) {
    lateinit var preferences: AppPreferences
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var configUtils: ConfigUtils

    override fun injectMembers(component: Any) = (component as ScoresFragmentEntryPoint).injectMembers(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the config has no tab bar or no tab matches, for example when no tab's
        // uri ends in "://tab/scores". A tab with a null uri is skipped, because the null-safe
        // contains compared with true is false.
        val leagues = configUtils.getTabBarItems()?.firstOrNull { it.uri?.contains(SCORES_URI) == true }?.topNav
        binding.viewPager.adapter = ScoreTabsAdapter(this, leagues)
        // The position indexes straight into leagues, so a tab's title comes from the same entry
        // its page shows; with null leagues every title is null.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = leagues?.get(position)?.title
        }.attach()
        // Added after the mediator selected the first tab, so only the reader's choices count.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = analyticsTracker.trackTabClick(tab.text.toString())
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    companion object {
        private const val SCORES_URI = "://tab/scores"
    }
}
