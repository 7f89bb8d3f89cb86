/*
 * Drives SectionFragment inside a real NavHostFragment, against the stub content server that
 * ContentApiRule starts for each test. openSection builds a one-destination navigation graph in
 * code and passes the section id and title as start arguments. The helpers then find the fragment
 * and read article titles from the paging adapter's loaded snapshot. Tests poll with waitUntil
 * because paging and network loads finish asynchronously. They check the tabs, the toolbar title,
 * paging and tab navigation, including a tab tapped while a refresh is still running.
 */
package com.cylara.news.news.section

import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.show
import com.cylara.news.news.startFeedHost
import com.cylara.news.news.ui.adapter.NewsFeedPagingAdapter
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class SectionFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    /** Opens the section [id] as the app's section destination, in a nav host. */
    private fun openSection(id: String): NavHostFragment {
        val activity = startFeedHost(contentApi)
        val navHost = NavHostFragment()
        activity.show(navHost)
        val controller = navHost.navController
        // The graph is built by hand, so the test needs no navigation XML; setGraph hands the
        // start destination the bundle that SectionFragment reads as "id" and "title".
        val graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        graph.addDestination(FragmentNavigator.Destination(controller.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
            this.id = R.id.section
            setClassName(SectionFragment::class.java.name)
        })
        graph.setStartDestination(R.id.section)
        controller.setGraph(graph, bundleOf("id" to id, "title" to "Local"))
        return navHost
    }

    /**
     * Returns null until the nav host has added its child fragment, so waitUntil can call it
     * before the graph has run.
     */
    private fun NavHostFragment.section() = childFragmentManager.fragments.firstOrNull() as? SectionFragment

    private fun SectionFragment.titles(): List<String> {
        // Relies on the paging adapter being the ConcatAdapter's first child; snapshot holds only
        // pages already loaded, and filterIsInstance drops rows that are not articles.
        val adapter = (binding.recyclerView.adapter as ConcatAdapter).adapters.first() as NewsFeedPagingAdapter
        return adapter.snapshot().items.filterIsInstance<Article>().map { it.title }
    }

    @Test
    fun sectionShowsAllWithItsSubSectionsAndPagesItsFeed() {
        val navHost = openSection("local")
        waitUntil { navHost.section()?.titles()?.size == 5 }
        val section = navHost.section()!!

        val tabs = section.binding.tabLayout
        assertEquals(listOf("All", "Traffic", "Education"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Three posts a page: the last two come from page 2.
        assertEquals(
            listOf("Ferry timetable changes in spring", "Park cafe reopens after repairs", "New crossing lights on Elm Avenue",
                "Museum adds evening tours", "Volunteers plant 200 trees"),
            section.titles()
        )
        assertEquals("Local", section.binding.toolbar.title)

        // A sub-section's tab opens that section.
        tabs.getTabAt(1)!!.select()
        // Passes once the tab click has navigated and the new back stack entry carries the
        // sub-section's id.
        waitUntil { navHost.navController.currentBackStackEntry?.arguments?.getString("id") == "traffic" }
    }

    @Test
    fun aTabTappedRightAfterAPullToRefreshDoesNotCrash() {
        val navHost = openSection("local")
        waitUntil { navHost.section()?.titles()?.size == 5 }
        // The swipe view is kept so the test can poll its isRefreshing after the tab click.
        val refresh = navHost.section()!!.binding.swipeRefresh.apply { isRefreshing = true }
        // Setting isRefreshing by hand does not call the refresh listener, so the listener is read
        // from SwipeRefreshLayout's private field and invoked directly, as a pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        navHost.section()!!.binding.tabLayout.getTabAt(1)!!.select()
        waitUntil { !refresh.isRefreshing }
        // When the refresh has ended the destination is still "local", so the tab tapped during it
        // did not navigate.
        assertEquals("local", navHost.navController.currentBackStackEntry?.arguments?.getString("id"))
    }
}
