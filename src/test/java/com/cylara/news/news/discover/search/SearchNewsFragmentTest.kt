/*
 * Tests the search results screen that Discover opens inside SearchSheetHost, on a phone-sized
 * configuration. Setup clears the database singleton, opens the database and Fresco, and loads the
 * config. It then turns search on through the activity-scoped SearchViewModel and focuses the
 * search bar, so Discover adds the results fragment under the tag SearchNewsFragment. Searches are
 * typed into the results box and submitted as an IME search action. Results are read from the
 * first adapter of the list's ConcatAdapter, and recent searches from the database on a
 * single-thread executor. dropDatabase runs both before and after each test, so no database
 * instance carries from one test to the next.
 */
package com.cylara.news.news.discover.search

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.cylara.news.ServerNbcNews
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.discover.DiscoverFragment
import com.cylara.news.news.discover.SearchSheetHost
import com.cylara.news.news.ui.adapter.NewsFeedPagingAdapter
import com.cylara.news.news.ui.model.Article
import com.facebook.drawee.backends.pipeline.Fresco
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
/** On a phone-sized screen, which has room for the three recent searches. */
@Config(application = ServerNbcNews::class, qualifiers = "w360dp-h800dp")
class SearchNewsFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private lateinit var host: SearchSheetHost
    private lateinit var results: SearchNewsFragment

    /**
     * Opens the search sheet with search active (as the home screen does) and focuses Discover's
     * search bar, which shows the results screen; the database and Fresco are what the app's start
     * opens.
     */
    @Before
    fun focusTheSearchBar() {
        dropDatabase()
        NbcRoomDatabase.getInstance(contentApi.context)
        Fresco.initialize(contentApi.context)
        contentApi.loadConfig()
        host = Robolectric.buildActivity(SearchSheetHost::class.java).setup().get()
        host.settle()
        val discover = host.shown as DiscoverFragment
        // activityViewModels gives the SearchViewModel held by the host activity, the same one
        // Discover reads. Setting search active here is therefore seen by Discover before the bar
        // is focused.
        val viewModel by discover.activityViewModels<SearchViewModel>()
        viewModel.setSearchActive(true)
        openResults()
    }

    /** Focuses Discover's search bar, which shows the results screen. */
    private fun openResults() {
        val discover = host.shown as DiscoverFragment
        // Clearing focus first makes requestFocus a real change of focus every time, including the
        // second call after the query has been cleared.
        discover.binding.searchBar.searchInput.clearFocus()
        discover.binding.searchBar.searchInput.requestFocus()
        host.settle { discover.childFragmentManager.findFragmentByTag("SearchNewsFragment")?.view != null }
        // The cast fails the test if the tag names some other fragment. The settle above has
        // already waited for this fragment's view to exist.
        results = discover.childFragmentManager.findFragmentByTag("SearchNewsFragment") as SearchNewsFragment
    }

    @After
    fun dropDatabase() {
        // Reflection sets the private static instance field to null. The receiver argument is null
        // because the field is static.
        NbcRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun search(text: String) {
        val box = results.binding.searchBoxLayout.searchView
        box.setText(text)
        // Submitting through onEditorAction with IME_ACTION_SEARCH runs the same path as the
        // keyboard's search key, without a real keyboard.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
    }

    private fun titles(): List<String> {
        // Index 0 must be the paging adapter, or the cast fails. snapshot holds only the items
        // loaded so far, and filterIsInstance drops any row that is not an Article.
        val pages = (results.binding.contentView.adapter as ConcatAdapter).adapters[0] as NewsFeedPagingAdapter
        return pages.snapshot().items.filterIsInstance<Article>().map { it.title }
    }

    @Test
    fun listsTheServersItemsHoldingTheWordAndKeepsTheQuery() {
        search("bridge")
        // Waits until the first results have loaded. The expected order is the order the paging
        // adapter holds, not sorted.
        host.settle { titles().isNotEmpty() }

        assertEquals(
            listOf("Council approves new bridge", "Bridge plans in two minutes", "Bridge vote draws a crowd"),
            titles()
        )
        assertEquals(View.GONE, results.binding.emptyState.visibility)
        // The search is stored on an IO thread: wait for it rather than race it.
        var recent = emptyList<String>()
        host.settle {
            // Room refuses queries on the main thread, so the DAO is read on a fresh single-thread
            // executor. get blocks until the list comes back, and a new executor is made on each
            // polling pass.
            recent = Executors.newSingleThreadExecutor().submit<List<String>> {
                NbcRoomDatabase.getInstance().getRecentSearchDao().getAll().map { it.text }
            }.get()
            recent.isNotEmpty()
        }
        assertEquals(listOf("bridge"), recent)
    }

    @Test
    fun aWordFoundNowhereShowsTheEmptyState() {
        search("volcano")
        host.settle { results.binding.emptyState.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, results.binding.emptyState.visibility)
        // No Article rows must be loaded while the empty state shows.
        assertEquals(emptyList<String>(), titles())
    }

    @Test
    fun recentSearchesKeepTheNewestThreeAndShowWhileTheQueryIsEmpty() {
        // Each search is awaited before the next, so the four are stored in this order. Only the
        // newest three appear, newest first, so "bridge" drops out.
        for (text in listOf("bridge", "library", "market", "school")) {
            search(text)
            host.settle { titles().isNotEmpty() }
        }
        // Clearing ends the query, which takes the sheet back to Discover; its search bar opens the
        // results screen again, on the recent searches.
        results.binding.searchBoxLayout.clearButton.performClick()
        host.settle()
        openResults()
        // Waits for exactly three rows because the list binds after the results screen reopens.
        host.settle { results.binding.recentSearchList.childCount == 3 }

        assertEquals(View.VISIBLE, results.binding.recentSearch.visibility)
        val shown = (0 until 3).map {
            (results.binding.recentSearchList.getChildAt(it) as android.widget.TextView).text.toString()
        }
        assertEquals(listOf("school", "market", "library"), shown)
    }
}
