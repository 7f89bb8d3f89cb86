/*
 * Base fragment for the onboarding pager. Swiping is disabled, so the shared button is the only
 * way to move between pages. The binding is wrapped in a holder whose type depends on the market,
 * and one page-change callback, registered on view creation and removed on view destruction,
 * updates the button's label and colours. A button press either hands control to the weather
 * page's callback, advances one page, or on the last page calls finishOnboarding. That call marks
 * onboarding complete and navigates home. On view creation the fragment also gives the
 * activity-scoped LocationViewModel two locations.
 */
package com.cylara.news.onboarding

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.config.ConfigStore
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.isLandscape
import com.cylara.news.core.extensions.isNightModeOn
import com.cylara.news.core.extensions.safeNavigate
import com.cylara.news.core.ui.ViewBindingFragment
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.data.room.model.Location
import com.cylara.news.home.databinding.ActivityOnboardingBinding
import com.cylara.news.home.databinding.RsnActivityOnboardingBinding
import com.cylara.news.weather.LocationViewModel
import com.cylara.news.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
abstract class OnBoardingFragment<T : ViewBinding>(
    bindFun: (LayoutInflater, ViewGroup?, Boolean) -> T
) : ViewBindingFragment<T>(bindFun), View.OnClickListener {

    /**
     * Builds a fresh holder on every access. The subclass's binding type must match the market
     * (score market uses the RSN binding), or the cast fails. Returns null once the binding is
     * gone, which the !! call sites do not allow for.
     */
    private val bindingWrapper: OnBoardingBindingHolder?
        get() =
            if (binding != null) {
                if (MarketUtils.isScoreMarket()) {
                    OnBoardingBindingHolder(binding as RsnActivityOnboardingBinding)
                } else {
                    OnBoardingBindingHolder(binding as ActivityOnboardingBinding)
                }
            } else {
                null
            }

    /**
     * Scoped to the activity, so other screens of the same activity see the locations set here.
     */
    private val locationViewModel: LocationViewModel by activityViewModels()

    @Inject
    lateinit var preferenceStorage: AppPreferences

    @Inject
    lateinit var configManager: ConfigStore

    @Inject
    lateinit var locationHelper: LocationHelper

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Constraints are reloaded only when the context reports landscape; a change to portrait
        // keeps whatever constraints are applied.
        if (requireContext().isLandscape) {
            ConstraintSet().apply {
                val layoutRes = if (
                    MarketUtils.isScoreMarket()) {
                    R.layout.rsn_activity_onboarding
                } else {
                    R.layout.activity_onboarding
                }
                load(requireContext(), layoutRes)
                applyTo(bindingWrapper!!.constraintLayout)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Score market only: both system bars become greyscale001. Light bar icons are used unless
        // night mode is on. finishOnboarding undoes this.
        if (MarketUtils.isScoreMarket()) {
            activity?.apply {
                window.statusBarColor =
                    ResourcesCompat.getColor(resources, R.color.greyscale001, null)
                window.navigationBarColor =
                    ResourcesCompat.getColor(resources, R.color.greyscale001, null)
                window.decorView.systemUiVisibility =
                    if (isNightModeOn) {
                        View.SYSTEM_UI_FLAG_VISIBLE
                    } else {
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
            }
        }
    }

    override fun onDestroyView() {
        // Done before super.onDestroyView so the wrapper, which reads the binding, can still reach
        // the pager.
        bindingWrapper!!.pager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingWrapper!!.apply {
            button.setOnClickListener(this@OnBoardingFragment)
            // With swiping off, the weather page can hold the user until it reports done.
            pager.isUserInputEnabled = false
            pager.adapter = OnBoardingPagerAdapter(this@OnBoardingFragment, MarketUtils.isScoreMarket())
            pager.registerOnPageChangeCallback(pageChangeListener)
            indicator.setViewPager(pager)
        }

        updateLocationTags()
    }

    private fun updateLocationTags() {
        val locations: ArrayList<Location> = ArrayList()
        // The list always has two entries, in this order: the device default location, then the
        // config's default weather location. The latter may be built from null if any part of the
        // config chain is missing.
        locations.add(locationHelper.getDefaultLocation(requireContext()))
        locations.add(locationHelper.createLocation(configManager.configFlow().value?.configurations?.weather?.defaultLocation, true))
        locationViewModel.setLocations(locations)
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Example: with 4 pages, only position 3 is the last page.
            val isLastPage = position == bindingWrapper!!.pager.adapter!!.itemCount - 1
            val buttonTextRes =
                if (isLastPage) {
                    if (MarketUtils.isScoreMarket()) {
                        R.string.letsgo
                    } else {
                        R.string.start_the_app
                    }
                } else {
                    R.string.next
                }
            bindingWrapper!!.button.text = getString(buttonTextRes)

            // Only the last page restyles the button; earlier pages keep the layout's colours.
            if (isLastPage) {
                bindingWrapper!!.button.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.on_boarding_button_color
                )
                bindingWrapper!!.button.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.on_boarding_button_text_color
                    )
                )
            }
        }
    }

    /**
     * On score market, flags 0 clear the light-bar flags set in onCreate, and both bars become
     * grey10. The completion flag is saved before navigating away.
     */
    fun finishOnboarding() {
        if (MarketUtils.isScoreMarket()) {
            activity?.apply {
                window.decorView.systemUiVisibility = 0
                window.statusBarColor =
                    ResourcesCompat.getColor(resources, R.color.grey10, null)
                window.navigationBarColor =
                    ResourcesCompat.getColor(resources, R.color.grey10, null)
            }
        }
        preferenceStorage.onboardingCompleted = true
        findNavController().safeNavigate(R.id.action_onboarding_to_home)
    }

    fun showNextPage() {
        val pager = bindingWrapper!!.pager
        // No bounds check here; onClick checks for the last page before calling, but the weather
        // callback does not.
        pager.currentItem = pager.currentItem + 1
    }

    override fun onClick(v: View) {
        if (v.id == R.id.button) {
            val currentPage = bindingWrapper!!.pager.currentItem
            // The weather page moves on through its callback once it is done
            childFragmentManager.findFragmentByTag("f$currentPage")?.let {
                if (it is OnBoardingWeatherFragment) {
                    // Each press on the weather page replaces its callback and returns without
                    // advancing; the page calls onDone when it is ready.
                    it.setWeatherCallback(
                        object :
                            OnBoardingWeatherFragment.WeatherCallback {
                            override fun onDone() {
                                showNextPage()
                            }
                        }
                    )
                    return
                }
            }
            // Uses >= so a position at or past the last index finishes onboarding instead of
            // moving past the end.
            val isLastPage = currentPage >= bindingWrapper!!.pager.adapter!!.itemCount - 1
            if (isLastPage) {
                finishOnboarding()
            } else {
                showNextPage()
            }
        }
    }
}
