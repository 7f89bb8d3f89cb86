/*
 * Shows the alert tag list as a Compose screen hosted in a view-binding fragment, with the toolbar
 * and system back both sending navigation up. The list state comes from the activity-scoped
 * OnBoardingStateViewModel. That view model is handed to AlertListView together with the observed
 * state.
 */
package com.cylara.news.news.notifications

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.customview.widget.Openable
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.cylara.news.config.ConfigUtils
import com.cylara.news.home.databinding.FragmentAlertTagListBinding
import com.cylara.news.onboarding.OnBoardingState
import com.cylara.news.onboarding.OnBoardingStateViewModel
import com.cylara.news.ui.compose.AlertListView
import com.cylara.news.ui.theme.NBCULTheme
import com.cylara.news.R
import javax.inject.Inject

class AlertTagListFragment :
    AlertTagListFragmentBase<FragmentAlertTagListBinding>(FragmentAlertTagListBinding::inflate) {

    @Inject
    lateinit var pushNotificationTagsManager: PushNotificationTagsManager

    @Inject
    lateinit var configUtils: ConfigUtils

    /**
     * Scoped to the activity, so this instance and its state are shared with other fragments of
     * the same activity.
     */
    private val onBoardingStateViewModel: OnBoardingStateViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())
        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        // While active, it replaces default back handling with navigate up.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The null Openable means there is no drawer to close first. The cast picks this
            // overload.
            NavigationUI.navigateUp(findNavController(), null as Openable?)
        }

        val composeView = binding.composeView
        // Disposes the composition with the fragment's view tree rather than the window, so it
        // does not outlive the view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            NBCULTheme {
                // An empty OnBoardingState is shown until the LiveData emits.
                val state = onBoardingStateViewModel.alertTagStateLiveData.observeAsState(
                    OnBoardingState()
                )
                // Makes primary the default content colour for text and icons inside
                // AlertListView.
                CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.primary) {
                    AlertListView(
                        state,
                        onBoardingStateViewModel
                    )
                }
            }
        }
    }

}
