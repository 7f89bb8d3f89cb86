package com.cylara.news.onboarding

import com.cylara.news.home.databinding.ActivityOnboardingBinding

/** The onboarding of the news markets. */
class NewsOnboardingFragment :
    HiltNewsOnboardingFragment<ActivityOnboardingBinding>(ActivityOnboardingBinding::inflate)
