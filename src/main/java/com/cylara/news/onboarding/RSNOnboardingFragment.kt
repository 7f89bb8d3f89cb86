package com.cylara.news.onboarding

import com.cylara.news.home.databinding.RsnActivityOnboardingBinding

/** The onboarding of the regional sports network market. */
class RSNOnboardingFragment :
    HiltRSNOnboardingFragment<RsnActivityOnboardingBinding>(RsnActivityOnboardingBinding::inflate)
