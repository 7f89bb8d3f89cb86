/*
 * Holds the welcome page's fragment and OnBoardingPage, the composable it shares with the weather
 * page. The fragment only fills its ComposeView with OnBoardingPage and the welcome strings.
 * OnBoardingPage centres the two texts in a themed column.
 */
package com.cylara.news.onboarding

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cylara.news.R
import com.cylara.news.home.databinding.ComposeViewBinding
import com.cylara.news.ui.theme.NBCULTheme

/** The first onboarding page: what the app offers. */
class OnBoardingPageComposeFragment :
    HiltOnBoardingPageComposeFragment<ComposeViewBinding>(ComposeViewBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            // Resource ids are passed rather than strings, so stringResource resolves them during
            // composition against the current configuration.
            OnBoardingPage(R.string.on_boarding_welcome_title, R.string.on_boarding_welcome_description)
        }
    }
}

/** An onboarding page's title and description, centred (the welcome and weather pages). */
@Composable
fun OnBoardingPage(@StringRes title: Int, @StringRes description: Int) {
    NBCULTheme {
        // fillMaxSize is applied before padding, so the 24dp inset sits inside the full-size area.
        // The centred arrangement keeps the title and description in the middle of the page
        // whatever their length.
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(title), style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
            Text(stringResource(description), Modifier.padding(top = 16.dp), textAlign = TextAlign.Center)
        }
    }
}
