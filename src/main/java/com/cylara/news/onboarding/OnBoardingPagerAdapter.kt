package com.cylara.news.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The onboarding pages in order: the welcome page, the weather page (not in the RSN market, which
 * has no local weather), then the news alerts page (its Compose form in the RSN market).
 */
class OnBoardingPagerAdapter(fragment: Fragment, private val isRsn: Boolean) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = if (isRsn) 2 else 3

    override fun createFragment(position: Int): Fragment = when {
        position == 0 -> OnBoardingPageComposeFragment()
        !isRsn && position == 1 -> OnBoardingWeatherFragment()
        isRsn -> OnBoardingAlertComposeFragment()
        else -> OnBoardingAlertFragment.createInstance()
    }
}
