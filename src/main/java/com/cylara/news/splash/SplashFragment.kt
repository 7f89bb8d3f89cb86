/*
 * Picks where the app goes after the splash screen, once remote config is ready. On view creation
 * it fills the container with a home-style or onboarding-style splash layout, chosen by onboarding
 * state, and watches the view model's navigation target to navigate. If config is already ready it
 * moves on at once; if not, it registers as a listener with the config fetch handler. A failed
 * fetch shows the retry view, and tapping it hides the view and registers again.
 */
package com.cylara.news.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigFetchListener
import com.cylara.news.core.extensions.safeNavigate
import com.cylara.news.home.databinding.FragmentSplashBinding
import com.cylara.news.home.databinding.SplashHomeBinding
import com.cylara.news.home.databinding.SplashOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SplashFragment : SplashFragmentBase<FragmentSplashBinding>(FragmentSplashBinding::inflate),
    ConfigFetchListener {

    @Inject
    lateinit var configFetchHandler: ConfigFetchHandler
    private val viewModel: SplashViewModel by viewModels()

    private fun navigateNext(){
        if(viewModel.isOnboardingComplete()){
            viewModel.navigateToHome()
        }else{
            viewModel.navigateToOnboarding()
        }
    }

    override fun onConfigFetched(isSuccess: Boolean) {
        if (isSuccess) {
            navigateNext()
        } else {
            // Navigation stops here until the user taps retry.
            binding.retry.isVisible = true
        }
    }

    override fun onDestroyView() {
        // Removed before the view is torn down so a late callback can't reach `binding` after it
        // is gone.
        configFetchHandler.removeListener(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewModel.isOnboardingComplete()) {
            SplashHomeBinding.inflate(LayoutInflater.from(requireContext()), binding.container, true)
        } else {
            SplashOnboardingBinding.inflate(LayoutInflater.from(requireContext()), binding.container, true)
        }

        // Tied to the view lifecycle, so a posted action is only used while this view exists.
        viewModel.navigationTarget.observe(viewLifecycleOwner) { action ->
            findNavController().safeNavigate(action)
        }

        if (viewModel.isConfigReady()) {
            navigateNext()
        } else {
            binding.retry.setListener {
                Timber.d("Retry - Fetching config API in Splash")
                binding.retry.isVisible = false
                // Registers again after a failure, so a second failure shows the retry view once
                // more.
                configFetchHandler.addListener(this)
            }

            configFetchHandler.addListener(this)
        }
    }
}
