/*
 * Tests the scores screens against the local content server. ScreenHostActivity hosts a fragment
 * with the application's Hilt component. open adds the fragment and runs the main looper until a
 * given condition holds or 10 seconds pass. The league helpers read the Scores tab's top-nav
 * entries from the config that loadConfig stores before every test. Assertions read rendered text
 * through texts() and game cards through cards(), and taps are checked through the activity
 * Robolectric records as started and through the AdobeSdk log lines.
 */
package com.cylara.news.nbcsports.scores

import com.cylara.news.configUtils
import dagger.hilt.android.internal.managers.ActivityComponentManager
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.nbcsports.scores.ui.ScoreCardFragment
import com.cylara.news.nbcsports.scores.ui.ScoresFragment
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.ui.atoms.LiveGameCardView
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Hosts a screen as the app's Hilt activities do: its component is the application's. */
class ScreenHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * The theme is set before super.onCreate so that views the hosted fragments inflate get the
     * app's styles.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * The manager is created once, on the first request, and reused for each later one.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * Fragments injected by Hilt reach their component through this override.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class ScoresFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /**
     * Each open call sets this, so checks after a tap look at the latest host.
     */
    private lateinit var activity: ScreenHostActivity

    /**
     * Runs before every test, because league and the screens read the tab bar from the stored
     * config.
     */
    @Before
    fun loadConfig() {
        contentApi.loadConfig()
    }

    /**
     * Builds a fresh host and adds the fragment at once with commitNow, then drains the looper
     * until until(fragment) holds or 10 seconds pass. Unlike waitUntil, it does not fail on
     * timeout and leaves that to the caller's assertions.
     */
    private fun <F : Fragment> open(fragment: F, until: (F) -> Boolean): F {
        activity = Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 10_000
        while (!until(fragment) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * single fails unless the config has exactly one Scores tab, and in it exactly one league with
     * that title.
     */
    private fun league(title: String) = contentApi.root.configUtils.getTabBarItems()!!
        .single { it.title == "Scores" }.topNav!!.single { it.title == title }

    private fun openLeague(title: String) =
        open(ScoreCardFragment.newInstance(league(title)) as ScoreCardFragment) {
            // Waits for either the list or retry, so a failed load ends the wait as soon as a
            // successful one would.
            it.binding.scoresList.visibility == View.VISIBLE || it.binding.retry.visibility == View.VISIBLE
        }

    /**
     * Collects the text of every TextView in depth-first order, while other leaf views add
     * nothing. A game card gives, for example, team, score, team, score, status.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Only children the list has laid out count, and the type filter drops header rows.
     */
    private fun ScoreCardFragment.cards() = binding.scoresList.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<LiveGameCardView>()
    }

    @Test
    fun theScoresTabHasATabPerLeagueOfTheConfig() {
        // Waits until at least one tab exists; the config lists the two leagues in this order.
        val tabs = open(ScoresFragment()) { it.binding.tabLayout.tabCount > 0 }.binding.tabLayout

        assertEquals(listOf("NBA", "NHL"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun aLeagueListsItsHeaderAndGamesWithUnlistedStatusesAsDashes() {
        val fragment = openLeague("NHL")

        // The placeholder rows are hidden once games have loaded.
        assertEquals(View.GONE, fragment.binding.placeholderList.visibility)
        // The first row is the league header with its day.
        assertEquals(listOf("NHL", "Dec 14"), fragment.binding.scoresList.getChildAt(0).texts())
        // Destructuring takes the first two cards, so any extra cards are ignored and fewer than
        // two throw.
        val (final, intermission) = fragment.cards()
        assertEquals(listOf("Harbor Hawks", "3", "Lakeview Loons", "2", "final"), final.texts().take(5))
        // The second game's status is not one the card has wording for, so it shows three dashes.
        // Items 2 to 4 are the second team, its score and the status.
        assertEquals(listOf("Harbor Hawks", "1", "---"), intermission.texts().let { listOf(it[2], it[3], it[4]) })
        // The away side won the final game: its score, not the home side's, is bold.
        fun style(id: Int) = final.findViewById<TextView>(id)!!.typeface?.style ?: Typeface.NORMAL
        assertEquals(Typeface.BOLD, style(R.id.awayScore))
        assertEquals(Typeface.NORMAL, style(R.id.homeScore))
    }

    @Test
    fun aPreGameCardShowsItsNoteAndATapOpensTheGamePage() {
        val fragment = openLeague("NBA")
        // Index 1 is the league's second card, a game that has not started.
        val preGame = fragment.cards()[1]
        assertTrue(preGame.texts().contains("Rapids guard returns from injury"))

        // The click should start the game page and log a tracking call that names the matchup.
        preGame.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        // The game page opens as a URL on the local server.
        assertEquals(contentApi.server.baseUrl() + "/pages/games/nba-2", opened.dataString)
        assertTrue(ShadowLog.getLogsForTag("AdobeSdk").any { it.msg.contains("Harbor Herons vs Riverton Rapids") })
    }

    @Test
    fun withTheServerDownALeagueShowsRetry() {
        // The league entry comes from the stored config, so only the score fetch meets the stopped
        // server.
        val nba = league("NBA")
        contentApi.server.stop()

        // Waits only for retry, because the list cannot show without data.
        val fragment = open(ScoreCardFragment.newInstance(nba) as ScoreCardFragment) {
            it.binding.retry.visibility == View.VISIBLE
        }

        assertEquals(View.VISIBLE, fragment.binding.retry.visibility)
        // assertFalse rather than a check for GONE, so either INVISIBLE or GONE passes.
        assertFalse(fragment.binding.scoresList.visibility == View.VISIBLE)
        assertEquals(View.GONE, fragment.binding.placeholderList.visibility)
    }
}
