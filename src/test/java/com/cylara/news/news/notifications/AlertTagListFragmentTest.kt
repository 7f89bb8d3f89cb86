/*
 * Goes from Discover's settings button to the news alerts list in SearchSheetHost and checks its
 * three topic rows. It toggles one row, checks the change reaches the database, and then goes
 * back. switches pairs each toggleable semantics node with the first text seen since the previous
 * toggle. Each switch is therefore labelled with its row's text, as long as that text comes before
 * the switch in tree order. Database reads run in runBlocking on Dispatchers.IO, so the DAO is
 * queried off the main thread.
 */
package com.cylara.news.news.notifications

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.cylara.news.ServerNbcNews
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.discover.DiscoverFragment
import com.cylara.news.news.discover.SearchSheetHost
import com.cylara.news.settings.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class AlertTagListFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /** The rows' switches (nodes with a toggle state) with the texts of their rows, in order. */
    private fun switches(fragment: AlertTagListFragment): List<Pair<String, SemanticsNode>> {
        // An empty list comes back until composition has created the root, so the settle condition
        // below can poll.
        val root = (fragment.binding.composeView.getChildAt(0) as? ViewRootForTest ?: return emptyList())
            .semanticsOwner.unmergedRootSemanticsNode
        val rows = mutableListOf<Pair<String, SemanticsNode>>()
        // Reset after each switch so a row's label cannot carry over from the previous row. A row
        // with no text before its switch gets an empty label.
        var text = ""
        fun walk(node: SemanticsNode) {
            // Only the first text since the last switch is kept, so a row's title wins over any
            // text that follows it.
            node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.let { if (text.isEmpty()) text = it.text }
            if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) {
                rows += text to node
                text = ""
            }
            node.children.forEach(::walk)
        }
        walk(root)
        return rows
    }

    @Test
    fun settingsNewsAlertsListTheTopicsStoreAToggleAndBackGoesUp() {
        contentApi.loadConfig()
        val host = Robolectric.buildActivity(SearchSheetHost::class.java).setup().get()
        host.settle()
        (host.shown as DiscoverFragment).binding.appSettingsButton.performClick()
        host.settle { (host.shown as? SettingsFragment)?.view != null }
        (host.shown as SettingsFragment).binding.newsAlerts.performClick()
        // Waits until the list shows exactly three switches, which means the topics have loaded
        // and composed.
        host.settle { (host.shown as? AlertTagListFragment)?.let { switches(it).size == 3 } == true }
        val list = host.shown as AlertTagListFragment
        assertEquals(listOf("Breaking news", "Severe weather", "Sports"), switches(list).map { it.first })

        val sports = switches(list)[2].second
        // The expected value is the opposite of the switch's current state, so the test holds
        // whichever way the preference starts.
        val wanted = sports.config[SemanticsProperties.ToggleableState] != ToggleableState.On
        // Invokes the node's click action directly instead of sending a touch event.
        sports.config[SemanticsActions.OnClick].action!!.invoke()
        val tags = NbcRoomDatabase.getInstance(contentApi.context).getTagDao()
        // Polls the stored tag until its preference matches, as the write can complete after the
        // click returns.
        host.settle { runBlocking(Dispatchers.IO) { tags.getTagById(3) }?.isUserPreferenceEnable == wanted }
        assertEquals(wanted, runBlocking(Dispatchers.IO) { tags.getTagById(3) }!!.isUserPreferenceEnable)

        // Back goes through the activity's dispatcher. The search host is the primary navigation
        // fragment, so the press pops its stack back to SettingsFragment.
        host.onBackPressedDispatcher.onBackPressed()
        host.settle { host.shown is SettingsFragment }
    }
}
