/*
 * Drives the Discover screen inside SearchSheetHost against the content API rule's server and
 * checks what it lists and where its taps lead. Each test's setup loads the config, builds the
 * host activity and settles until the top menu has rows, so every test starts with Discover's
 * lists bound. The private RecyclerView helpers read a row's text from either a bare TextView row
 * or the row's menuTitle view. click settles the host afterwards, so the tap's effects are in
 * place before the assertions. A content topic's tap is checked through the intent it started, and
 * a section entry's tap through the home NavHostFragment's back stack.
 */
package com.cylara.news.news.discover

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.network.ContentApiRule
import com.cylara.news.news.detail.DetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class DiscoverFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private lateinit var host: SearchSheetHost

    /** Opens the search sheet on Discover and waits for the config's topics and menus. */
    @Before
    fun openDiscover() {
        contentApi.loadConfig()
        host = Robolectric.buildActivity(SearchSheetHost::class.java).setup().get()
        // Waits on the top menu's child count because the rows appear only once the config's menus
        // are bound. settle gives up after ten seconds without failing, so a menu that never fills
        // shows up as a failed assertion in the test.
        host.settle { discover().binding.topMenuList.childCount > 0 }
    }

    private fun discover() = host.shown as DiscoverFragment

    /**
     * Only attached children are read, so rows scrolled off screen are left out. The !! fails the
     * test when a row is neither a TextView nor holds a menuTitle.
     */
    private fun RecyclerView.texts() = (0 until childCount).map {
        val child = getChildAt(it)
        (child as? TextView ?: child.findViewById<TextView>(R.id.menuTitle)!!).text.toString()
    }

    /**
     * single throws when no row, or more than one row, carries the text, so a duplicate title
     * fails the test instead of clicking an arbitrary row.
     */
    private fun RecyclerView.click(text: String) {
        (0 until childCount).map { getChildAt(it) }.single {
            (it as? TextView ?: it.findViewById<TextView>(R.id.menuTitle)!!).text == text
        }.performClick()
        host.settle()
    }

    @Test
    fun showsTheConfigsTrendingTopicsAndMenus() {
        val binding = discover().binding

        assertEquals(listOf("Bridge vote", "Weather"), binding.trendingList.texts())
        assertEquals(listOf("Local", "Weather photos"), binding.topMenuList.texts())
        assertEquals(listOf("Contact us", "Local sections"), binding.bottomMenuList.texts())
        assertEquals(View.VISIBLE, binding.navigationDivider.visibility)
    }

    @Test
    fun aGroupsArrowExpandsAndCollapsesItsEntries() {
        val menu = discover().binding.topMenuList
        menu.getChildAt(0).findViewById<View>(R.id.arrowImage)!!.performClick()
        // Expanding the first group inserts its two entries right after it, taking the list from 2
        // rows to 4. Collapsing removes them again, back to 2.
        host.settle { menu.childCount == 4 }

        assertEquals(listOf("Local", "Top News", "Council approves new bridge", "Weather photos"), menu.texts())

        menu.getChildAt(0).findViewById<View>(R.id.arrowImage)!!.performClick()
        host.settle { menu.childCount == 2 }
        assertEquals(listOf("Local", "Weather photos"), menu.texts())
    }

    @Test
    fun aContentTopicOpensTheArticleById() {
        discover().binding.trendingList.click("Bridge vote")

        // Robolectric records the started intent instead of launching it, so the detail screen is
        // checked by its component class name and the contentId extra.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        assertEquals("post-6", started.getStringExtra("contentId"))
    }

    @Test
    fun aSectionEntryNavigatesTheHomeScreenToTheSection() {
        discover().binding.topMenuList.click("Weather photos")

        // Section entries navigate the home NavHostFragment, not the search sheet's. The
        // destination and its id and title arguments are therefore read from the home back stack.
        val entry = host.home.navController.currentBackStackEntry!!
        assertEquals(R.id.section, entry.destination.id)
        assertEquals("weather-gallery", entry.arguments!!.getString("id"))
        assertEquals("Weather photos", entry.arguments!!.getString("title"))
    }
}
