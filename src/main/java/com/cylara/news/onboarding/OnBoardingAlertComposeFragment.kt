/*
 * Draws the alerts page in one ComposeView: a title, a description and AlertListView, which gets
 * both the observed OnBoardingState and the view model itself. The list is redrawn each time the
 * view model posts a new state.
 */
package com.cylara.news.onboarding

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.cylara.news.R
import com.cylara.news.home.databinding.ComposeViewBinding
import com.cylara.news.ui.compose.AlertListView
import com.cylara.news.ui.theme.NBCULTheme

/** The alerts page of the RSN onboarding, in Compose: the alert topics with their switches. */
class OnBoardingAlertComposeFragment :
    HiltOnBoardingAlertComposeFragment<ComposeViewBinding>(ComposeViewBinding::inflate) {

    /**
     * The view model comes from activityViewModels, so every fragment of the activity that asks
     * for it this way gets the same instance and the same loaded topics.
     */
    private val viewModel: OnBoardingStateViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            NBCULTheme {
                Column(Modifier.padding(24.dp)) {
                    Text(stringResource(R.string.on_boarding_alert_title), style = MaterialTheme.typography.headlineMedium)
                    Text(stringResource(R.string.on_boarding_alert_description), Modifier.padding(vertical = 16.dp))
                    // observeAsState starts from an empty OnBoardingState, so the list shows no
                    // topics until the view model's first postValue arrives from its IO load.
                    AlertListView(viewModel.alertTagStateLiveData.observeAsState(OnBoardingState()), viewModel)
                }
            }
        }
    }
}
