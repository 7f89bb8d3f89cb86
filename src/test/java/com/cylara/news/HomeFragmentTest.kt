/*
 * Robolectric tests of the home screen with onboarding done and a token stored, so HomeActivity
 * opens straight on the tabs. start builds the activity and waits for a shown tab. link hands a
 * VIEW intent to the running activity as a deep link would, and openedArticle reads the detail
 * screen the app started. The extensions at the end find the home fragment, its tabs' NavHost and
 * the shown tab screen, for these tests and AppStartTest alike.
 */
package com.cylara.news

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.cylara.news.nbcsports.scores.ui.ScoresFragment
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.NewsFragment
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.section.SectionFragment
import com.cylara.news.news.waitUntil
import com.cylara.news.news.latest.LatestNewsFragment
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter
import com.cylara.news.news.ui.adapter.NewsFeedPagingAdapter
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.videohub.VideoHubFragment
import androidx.recyclerview.widget.ConcatAdapter
import org.json.JSONObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The app started past its splash (onboarding done): the home shell, its tabs and the links into it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class HomeFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val component get() = contentApi.root
    /**
     * start sets the controller, so link and the lifecycle calls work only after start.
     */
    private lateinit var controller: ActivityController<HomeActivity>

    @Before
    fun setUp() {
        // The config is loaded and onboarding is marked done before any test builds the activity.
        contentApi.loadConfig()
        component.preferences.onboardingCompleted = true
        component.preferences.fcmToken = "fcm-token"
    }

    private fun start(): HomeFragment {
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitUntil { controller.get().home()?.shownTab != null }
        return controller.get().home()!!
    }

    private fun link(uri: String) {
        // newIntent delivers the URI to the activity already running, without creating a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    @Test
    fun theBottomTabsAreTheConfigsAndATappedTabShowsItsScreen() {
        val home = start()
        val menu = home.binding.bottomNavigation.menu
        assertEquals(component.configUtils.getTabBarItems()!!.map { it.title },
            (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // With no stored home page, the first tab shown is NewsFragment.
        assertEquals(NewsFragment::class.java, home.shownTab!!.javaClass)
        // The top bar's logo: the config's logo format filled with the day bar's type.
        assertEquals("${contentApi.server.baseUrl()}/images/logo-light.png", home.binding.homeUiModel!!.logoUrl)

        // Setting selectedItemId acts as a tap: the navigation listener changes tabs, and the wait
        // then sees the scores screen.
        home.binding.bottomNavigation.selectedItemId = R.id.tabScores
        waitUntil { home.shownTab is ScoresFragment }
    }

    @Test
    fun theVideoTabShowsTheVideoHubAndItsLatestVideosPage() {
        val home = start()
        home.binding.bottomNavigation.selectedItemId = R.id.tabVideoHub
        waitUntil { home.shownTab is NewsFragment && home.shownTab!!.isResumed }
        val tab = home.shownTab as NewsFragment
        // Pages are looked up among the tab's child fragments, and each is null until the pager
        // has made it.
        fun <T> page(type: Class<T>) = tab.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        fun hubTitles() = (page(VideoHubFragment::class.java)?.binding?.recyclerVideoHub?.adapter as? NewsFeedListAdapter)
            ?.currentList.orEmpty().filterIsInstance<Article>().map { it.title }
        waitUntil { hubTitles().isNotEmpty() }
        // Only Article items count, in the hub list's order.
        assertEquals(listOf("Museum night tour preview", "Cafe owners on reopening"), hubTitles())

        // Tab 1 of the news tab layout is the latest videos page.
        tab.binding.tabLayout.tabs.getTabAt(1)!!.select()
        fun latestTitles() = ((page(LatestNewsFragment::class.java)?.binding?.list?.adapter as? ConcatAdapter)
            ?.adapters?.first() as? NewsFeedPagingAdapter)?.snapshot()?.items.orEmpty().filterIsInstance<Article>().map { it.title }
        // Two videos a page: the third comes from page 2.
        waitUntil { latestTitles().size == 3 }
        assertEquals("Tree planting day", latestTitles().last())
    }

    @Test
    fun theStoredHomePageIsTheStartTab() {
        // The home page is stored before start, since the start tab is chosen when home is built.
        component.preferences.homePage = "scores"
        val home = start()
        assertEquals(R.id.tabScores, home.binding.bottomNavigation.selectedItemId)
        assertEquals(ScoresFragment::class.java, home.shownTab!!.javaClass)
    }

    @Test
    fun aSectionLinkOpensTheSectionAndReselectingTheTabPopsToItsRoot() {
        val home = start()
        link("cylaranews://category/top-news")
        waitUntil { home.shownTab is SectionFragment }

        home.binding.bottomNavigation.selectedItemId = R.id.tabNews
        waitUntil { home.shownTab is NewsFragment }
        // The tab graph is back at its start destination, so the section screen was popped rather
        // than kept below it.
        assertEquals(R.id.tabNews, home.tabs.navController.currentDestination!!.id)
    }

    @Test
    fun aTabLinkSelectsItsTabAndAContentLinkOpensTheArticle() {
        val home = start()
        link("cylaranews://tab/scores")
        waitUntil { home.shownTab is ScoresFragment }
        // The link also moves the bottom bar's selection, not just the shown screen.
        assertEquals(R.id.tabScores, home.binding.bottomNavigation.selectedItemId)

        link("cylaranews://content/post-1")
        // The link's path segment is what the detail screen receives as contentId.
        assertEquals("post-1", openedArticle())
    }

    @Test
    fun anUnknownLinkOfTheLinkDomainOpensItsWebPage() {
        start()
        // A link on the link domain with no known route.
        val unknown = "https://cylaranews.app.link/no-such-link"
        link(unknown)

        val app = shadowOf(contentApi.context as Application)
        var opened: Intent? = null
        // nextStartedActivity removes each intent it returns, so non-VIEW starts are drained until
        // the web page's VIEW intent appears.
        waitUntil { opened != null || app.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { opened = it } != null }
        assertEquals(unknown, opened!!.dataString)
    }

    @Test
    fun theBreakingNewsPollGoesOnWhenTheAppComesBack() {
        start()
        controller.pause().stop()
        controller.start().resume()
        fun loads() = contentApi.server.requestCount("/feeds/top-news")
        var before = -1L
        // Loops until the feed's request count holds steady across 300 ms of idling, so before
        // counts only the loads from start and resume.
        while (before != loads()) { before = loads(); Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle() }
        // The config's home cache time, the poll's interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300))
        // A load past that count can only be the poll firing once the interval has passed.
        waitUntil { loads() > before }
    }

    @Test
    fun aTabLinkToTheShownTabAfterABranchLinkOpensItsPage() {
        val home = start()
        // The app first leaves for a web page. The later tab link with filter=latest must still
        // move the shown news tab's pager to page 1.
        link("https://cylaranews.app.link/no-such-link")
        var opened = false
        waitUntil { opened || (shadowOf(contentApi.context as Application).nextStartedActivity?.action == Intent.ACTION_VIEW).also { opened = it } }
        link("cylaranews://tab/news?filter=latest")
        waitUntil { (home.shownTab as NewsFragment).binding.viewPager.currentItem == 1 }
    }

    /** The content id of the detail screen the app started, once it has. */
    private fun openedArticle(): String? {
        // The screens start it from their (Hilt-wrapped) context, which the application records.
        val app = shadowOf(contentApi.context as Application)
        var started: Intent? = null
        // peekNextStartedActivity leaves the intent in the queue, unlike nextStartedActivity.
        waitUntil { app.peekNextStartedActivity()?.also { started = it } != null }
        // The started component must be DetailActivity before its extra is read.
        assertEquals(DetailActivity::class.java.name, started!!.component!!.className)
        return started!!.getStringExtra("contentId")
    }
}

/** The home shell once the main graph shows it. */
fun HomeActivity.home() =
    supportFragmentManager.findFragmentById(R.id.home_fragment)?.childFragmentManager?.primaryNavigationFragment as? HomeFragment

/**
 * The cast fails if fragmentHomeContainer holds anything other than a NavHostFragment.
 */
val HomeFragment.tabs get() = childFragmentManager.findFragmentById(R.id.fragmentHomeContainer) as NavHostFragment

/** The screen of the selected tab (or what it has navigated to). */
val HomeFragment.shownTab get() = tabs.childFragmentManager.primaryNavigationFragment
