/*
 * The rows come straight from the current OnBoardingState's tags. A change is only reported to the
 * view model, and a switch moves when a new state arrives with the tag updated.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.news.onboarding.OnBoardingState
import com.cylara.news.onboarding.OnBoardingStateViewModel

/** The alert topics, each with its description and switch; a switch stores the topic's choice. */
@Composable
fun AlertListView(state: State<OnBoardingState>, viewModel: OnBoardingStateViewModel) {
    // The column is not lazy, so every tag is composed at once and the whole list scrolls as one
    // block.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        state.value.tags.forEach { tag ->
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 gives the texts all the width the switch leaves, so the switch stays at
                // the row's end.
                Column(Modifier.weight(1f)) {
                    // The title falls back from displayName to name to an empty string, so a tag
                    // with neither shows a blank title line.
                    Text(tag.displayName ?: tag.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    tag.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
                // The switch shows only tag.isUserPreferenceEnable. If the view model does not
                // update the state, the switch stays where it was.
                Switch(checked = tag.isUserPreferenceEnable, onCheckedChange = { viewModel.onTagChange(tag, it) })
            }
        }
    }
}
