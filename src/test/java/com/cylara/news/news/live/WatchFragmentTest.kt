/*
 * Tests the watch tab, both as a lone WatchFragment in WatchHostActivity and inside HomeActivity's
 * home shell. WatchHostActivity wires Hilt the way SearchSheetHost does, so the fragment can be
 * injected without an annotated activity. startApp waits for a successful config fetch before any
 * tab opens. shownTexts walks the Compose semantics tree to read displayed texts, and awaitMain
 * and waitUntil poll until a condition holds. The tests check the description, guide and player
 * stream, then the retry view after a failed load and its recovery. They also check that a
 * revisited tab reuses its page until stale, and that the player session's start and end are
 * logged.
 */
package com.cylara.news.news.live

import com.cylara.news.DaggerAppComponent
import com.cylara.news.HomeActivity
import com.cylara.news.HomeFragment
import com.cylara.news.home
import com.cylara.news.nbcsports.scores.ui.ScoresFragment
import com.cylara.news.news.waitUntil
import com.cylara.news.preferences
import com.cylara.news.shownTab
import org.robolectric.shadows.ShadowLog
import com.cylara.news.configFetchHandler
import com.cylara.news.configUtils
import dagger.hilt.android.internal.managers.ActivityComponentManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.config.ConfigFetchListener
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.NetworkResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.videoplayer.view.NbcPlayerView
import com.facebook.drawee.backends.pipeline.Fresco
import contentapi.ContentApiServer
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The watch tab's host: an entry-point activity as Hilt makes it, its component the application's. */
class WatchHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * The theme is set before super.onCreate so the fragment's views inflate under the app theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    private val componentManager by lazy { ActivityComponentManager(this) }
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class WatchFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /** Lets the main thread run, the clock moving a frame at a time, until done or 10 s have passed. */
    private fun awaitMain(done: () -> Boolean) {
        // It returns without failing when done never holds, which is why callers assert the
        // condition again afterwards.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** The app's start: the config fetch, which loads the watch data that the schedule comes from. */
    private fun startApp(): DaggerAppComponent.AppComponentImpl {
        Fresco.initialize(contentApi.context)
        contentApi.loadConfig()
        val component = contentApi.root
        var fetched = false
        // Records only whether the fetch succeeded. A failed fetch leaves fetched false, so
        // awaitMain runs out its time and the test carries on.
        component.configFetchHandler.addListener(object : ConfigFetchListener {
            override fun onConfigFetched(isSuccess: Boolean) {
                fetched = isSuccess
            }
        })
        awaitMain { fetched }
        return component
    }

    /**
     * Each call builds a fresh activity. The activity is returned alongside the fragment so
     * callers can use either.
     */
    private fun openWatchTab(): Pair<WatchHostActivity, WatchFragment> {
        val activity = Robolectric.buildActivity(WatchHostActivity::class.java).setup().get()
        val fragment = WatchFragment()
        // commitNow attaches the fragment to the content view before returning, so its views can
        // be looked up right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /** The texts that the watch page's Compose body shows. */
    private fun shownTexts(fragment: WatchFragment): List<String> {
        val composeView = fragment.requireView().findViewById<ComposeView>(R.id.composeView)!!
        // The ComposeView's first child is its Compose root. An empty list comes back until
        // composition has created it, so callers can poll on the result.
        val root = (composeView.getChildAt(0) as? ViewRootForTest ?: return emptyList()).semanticsOwner.unmergedRootSemanticsNode
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // The unmerged tree is walked depth first, so texts come out in tree order. A single
            // node may hold several texts, and all of them are added.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach { walk(it) }
        }
        walk(root)
        return texts
    }

    @Test
    fun theWatchTabShowsTheGuideTheDescriptionAndPlaysTheChannel() {
        startApp()
        val (_, fragment) = openWatchTab()
        // Polling on the channel name means the page data has arrived and been composed before the
        // assertions run.
        awaitMain { "Cylara News Now" in shownTexts(fragment) }

        // The stream description (HEADER and TEXT items) and the "available on" block.
        assertTrue(shownTexts(fragment).containsAll(listOf("Cylara News Now", "Local news, weather and sports around the clock.", "Also available on")))
        // The guide that the page composes: the channel's schedule, the live show first.
        val liveViewModel = ViewModelProvider(fragment)[LiveViewModel::class.java]
        // first suspends until a Success result arrives. withTimeout throws if none comes within
        // 10 s, failing the test.
        val guide = runBlocking { withTimeout(10_000) { liveViewModel.scheduleFlow.first { it is NetworkResult.Success } } }
        assertEquals(listOf("Morning Report", "Weather Now", "Sports Desk"), guide.dataOrNull()!!.map { it.title })

        // The player plays the stream that the channel's SMIL names.
        awaitMain { fragment.requireView().findViewById<NbcPlayerView>(R.id.player_view)?.player?.currentMediaItem != null }
        val player = fragment.requireView().findViewById<NbcPlayerView>(R.id.player_view)!!.player!!
        // The expected URL is built from the running server's base URL, so it matches whichever
        // port the rule's server uses.
        assertEquals("${contentApi.server.baseUrl()}/media/fast-1-live.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun aFailedLoadShowsRetryAndARetryShowsThePage() {
        val component = startApp()
        component.configUtils
        // The port is kept so the replacement server below listens at the same address the app is
        // already using.
        val port = contentApi.server.hostName().substringAfter(':').toInt()
        contentApi.server.stop()
        val (_, fragment) = openWatchTab()
        val retry = fragment.requireView().findViewById<View>(R.id.retry)!!
        awaitMain { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retry.visibility)
        // While retry shows, the Compose body is hidden.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.composeView)!!.visibility)

        // A new server on the same port serving the same stub data, so the retry can now succeed.
        contentApi.server = ContentApiServer.start(Paths.get("stubs/server/data"), port)
        retry.findViewById<Button>(R.id.retryButton)!!.performClick()
        awaitMain { "Cylara News Now" in shownTexts(fragment) }
        assertEquals(View.GONE, retry.visibility)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.composeView)!!.visibility)
    }

    /** The app started past its splash (onboarding done) on its home shell, the Watch tab tapped. */
    private fun openHomeOnWatch(): HomeFragment {
        contentApi.loadConfig()
        // Both preferences are set before HomeActivity is built, so its start sees them already
        // set.
        contentApi.root.preferences.onboardingCompleted = true
        contentApi.root.preferences.fcmToken = "fcm-token"
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits until home() returns a fragment whose shownTab is set before switching tabs.
        waitUntil { activity.home()?.shownTab != null }
        return activity.home()!!.also { showWatch(it) }
    }

    private fun showWatch(home: HomeFragment) {
        home.binding.bottomNavigation.selectedItemId = R.id.tabWatch
        // Selecting the tab is not enough on its own. The wait ends only once the shown tab is a
        // WatchFragment whose Compose body shows the channel name.
        waitUntil { (home.shownTab as? WatchFragment)?.let { "Cylara News Now" in shownTexts(it) } == true }
    }

    @Test
    fun aReturnToTheWatchTabShowsTheChannelPageAgainAndReloadsItOnceStale() {
        val home = openHomeOnWatch()
        // The request count before leaving the tab is the baseline. Coming back within the
        // staleness window must not add a request.
        val loads = contentApi.server.requestCount("/watch/fast-1")
        home.binding.bottomNavigation.selectedItemId = R.id.tabScores
        waitUntil { home.shownTab is ScoresFragment }
        showWatch(home)
        assertEquals(loads, contentApi.server.requestCount("/watch/fast-1"))

        // Back once the config's 600 s have passed since the tab was left: the page is fetched anew.
        home.binding.bottomNavigation.selectedItemId = R.id.tabScores
        waitUntil { home.shownTab is ScoresFragment }
        // Moving lastUpdateTime back 601 000 ms, one second past the 600 s, makes the page look
        // stale without waiting. The activity-scoped view model is the one the tab reads.
        ViewModelProvider(home.requireActivity())[WatchViewModel::class.java].lastUpdateTime -= 601_000
        showWatch(home)
        // Exactly one extra fetch of the channel page is expected.
        assertEquals(loads + 1, contentApi.server.requestCount("/watch/fast-1"))
    }

    @Test
    fun theChannelsPlayerReportsToComScoreAndHearsItsSourceError() {
        openHomeOnWatch()
        // Searches the log lines Robolectric captured under the comScore tag for a message
        // containing the call.
        fun measured(call: String) = ShadowLog.getLogsForTag("comScore").any { call in it.msg }
        // The play call is awaited first. awaitMain then returns without failing if the end never
        // comes, so the end is asserted after it.
        waitUntil { measured("streaming session 1 notifyPlay") }
        // The stand-in serves no media: the player's error ends the session.
        awaitMain { measured("streaming session 1 notifyEnd") }
        assertTrue(measured("streaming session 1 notifyEnd"))
    }
}
