/*
 * Lets the onboarding code drive the pager, button and indicator of either generated binding
 * through one type. Each public constructor copies the same four views out of its binding, and the
 * private constructor keeps any other source from building one.
 */
package com.cylara.news.onboarding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.home.databinding.ActivityOnboardingBinding
import com.cylara.news.home.databinding.RsnActivityOnboardingBinding
import com.google.android.material.button.MaterialButton
import me.relex.circleindicator.CircleIndicator3

/** The onboarding views of either market's layout, under one type. */
class OnBoardingBindingHolder private constructor(
    val constraintLayout: ConstraintLayout,
    val pager: ViewPager2,
    val button: MaterialButton,
    val indicator: CircleIndicator3
) {
    constructor(binding: RsnActivityOnboardingBinding) :
        this(binding.constraintLayout, binding.pager, binding.button, binding.indicator)

    constructor(binding: ActivityOnboardingBinding) :
        this(binding.constraintLayout, binding.pager, binding.button, binding.indicator)
}
