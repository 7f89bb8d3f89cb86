/*
 * Shows TopNewsFragment either in a test host activity backed by the stub content server, or
 * through HomeActivity once onboarding counts as done. open picks the first top-nav item of the
 * first tab bar item from the loaded config. headlines forces a measure and layout of the list, so
 * rows bind without a visible window. The tests cover the card order and a card tap, the retry
 * panel after a failed load and a restarted server, and the breaking dialog of a war-top article.
 * That dialog is shown once and not again after a reload through the retry control.
 */
package com.cylara.news.news.topnews

import com.cylara.news.configUtils
import com.cylara.news.HomeActivity
import com.cylara.news.home
import com.cylara.news.preferences
import com.cylara.news.shownTab
import com.cylara.news.news.NewsFragment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cylara.news.R
import com.cylara.news.TestHostActivity
import com.cylara.news.ServerNbcNews
import com.cylara.news.news.show
import com.cylara.news.news.startFeedHost
import com.cylara.news.news.waitUntil
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.WarTopDialogFragment
import com.cylara.news.news.detail.DetailActivity
import contentapi.ContentApiServer
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class TopNewsFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /** Opens the top-news screen of [navItem] (the news tab's first by default). */
    private fun open(navItem: TopNavItem? = null): Pair<TestHostActivity, TopNewsFragment> {
        val activity = startFeedHost(contentApi)
        // With no item given, takes the news tab's first top-nav entry; the config must already
        // hold tab bar items, or the double-bang throws.
        val item = navItem ?: contentApi.root.configUtils.getTabBarItems()!!.first().topNav!!.first()
        val fragment = TopNewsFragment.newInstance(item)
        activity.show(fragment)
        return activity to fragment
    }

    private fun headlines(fragment: TopNewsFragment): List<String> {
        val list = fragment.binding.recyclerView
        // An exact 1080 by 20000 pixel measure makes the list tall enough to bind every row at
        // once; rows without a headline view, such as the banner, are dropped by mapNotNull.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.headline)?.text?.toString() }
    }

    @Test
    fun theFeedShowsTheServersCardsAndATappedCardOpensItsArticle() {
        val (activity, fragment) = open()
        waitUntil { headlines(fragment).isNotEmpty() }

        assertEquals(listOf("Council approves new bridge", "Bridge plans in two minutes"), headlines(fragment).take(2))
        // The breaking item of the feed heads the list as its banner.
        val banner = fragment.binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.title)!!
        assertEquals("Storm warning for the river valley", banner.text.toString())

        val card = (0 until fragment.binding.recyclerView.childCount).map { fragment.binding.recyclerView.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.headline)?.text == "Bridge plans in two minutes" }
        card.performClick()
        // nextStartedActivity returns and removes the intent the tap started, so a second read
        // would see null.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun aFailedLoadShowsRetryAndARetryAfterTheServerIsBackShowsTheCards() {
        val activity = startFeedHost(contentApi)
        val item = contentApi.root.configUtils.getTabBarItems()!!.first().topNav!!.first()
        // hostName is the host and port joined by a colon; the port is kept so the restarted
        // server listens where the app's client still points.
        val port = contentApi.server.hostName().substringAfter(":").toInt()
        // Stopping the server before the fragment is shown makes its first load fail.
        contentApi.server.stop()
        val fragment = TopNewsFragment.newInstance(item).also(activity::show)
        waitUntil { fragment.binding.retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.binding.retry.visibility)

        // The new server is stored back in the rule, so later reads of contentApi.server see it.
        contentApi.server = ContentApiServer.start(Paths.get("stubs/server/data"), port)
        fragment.binding.retry.findViewById<View>(R.id.retryButton)!!.performClick()
        waitUntil { headlines(fragment).isNotEmpty() }

        assertEquals(View.GONE, fragment.binding.retry.visibility)
        assertEquals("Council approves new bridge", headlines(fragment).first())
    }

    @Test
    fun aWarTopArticleShowsTheBreakingDialogOnceNotAgainOnReload() {
        // The news tab's top news, as the launcher opens it once onboarding is done.
        contentApi.loadConfig()
        contentApi.root.preferences.onboardingCompleted = true
        contentApi.root.preferences.fcmToken = "fcm-token"
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Both lookups walk down from the home tab on each call and return null while any fragment
        // on the way is missing, so waitUntil can poll them.
        fun topNews() = (activity.home()?.shownTab as? NewsFragment)?.childFragmentManager?.fragments?.filterIsInstance<TopNewsFragment>()?.firstOrNull()
        fun dialog() = topNews()?.childFragmentManager?.findFragmentByTag(WarTopDialogFragment::class.java.simpleName)
        waitUntil { dialog() != null }
        val fragment = topNews()!!
        val shown = dialog() as WarTopDialogFragment
        assertEquals("Dam gates opened as river rises", shown.requireView().findViewById<TextView>(R.id.headline)!!.text.toString())

        shown.requireView().findViewById<View>(R.id.close)!!.performClick()
        // Runs the queued dismissal, so the dialog fragment is gone before the null check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog())

        // A reload (the retry control's) maps the same feed again.
        val viewModel = ViewModelProvider(fragment.requireActivity())[TopNewsViewModel::class.java]
        val first = viewModel.feedItems.value
        fragment.binding.retry.findViewById<View>(R.id.retryButton)!!.performClick()
        // Compares by identity: reloading the same feed can produce an equal list, but a new list
        // object shows that the mapping ran again.
        waitUntil { viewModel.feedItems.value !== first }
        assertNotSame(first, viewModel.feedItems.value)
        // The war-top article is still in the reloaded feed, yet no dialog comes back.
        assertNull(dialog())
    }
}
