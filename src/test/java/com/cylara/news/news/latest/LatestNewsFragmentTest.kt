/*
 * Tests LatestNewsFragment against the content API server, shown through startFeedHost and show
 * and awaited with waitUntil. articles reads the loaded Article items from the paging adapter that
 * is the first adapter of the list's ConcatAdapter. Waiting for five of them therefore waits for
 * both pages to load. The tests cover paging through the feed, pull-to-refresh reloading the first
 * page, and the shimmer placeholder not being drawn over the list once it shows. They also check
 * that a video feed item uses the video placeholder instead of the news one.
 */
package com.cylara.news.news.latest

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cylara.news.R
import com.cylara.news.ServerNbcNews
import com.cylara.news.network.ContentApiRule
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.show
import com.cylara.news.news.startFeedHost
import com.cylara.news.news.ui.adapter.NewsFeedPagingAdapter
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class LatestNewsFragmentTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private fun LatestNewsFragment.articles(): List<Article> {
        // The cast fails the test if the ConcatAdapter's first adapter is not the paging adapter.
        // snapshot reflects only what has loaded, so callers poll on its size.
        val adapter = (binding.list.adapter as ConcatAdapter).adapters.first() as NewsFeedPagingAdapter
        return adapter.snapshot().items.filterIsInstance<Article>()
    }

    /** Shows the config's Latest news page. */
    private fun showLatest(): LatestNewsFragment {
        val activity = startFeedHost(contentApi)
        // The Latest item comes from the first tab's top navigation. single fails if there is not
        // exactly one item titled Latest.
        val latestNav = contentApi.loadConfig().getTabBarItems()!!.first().topNav!!.single { it.title == "Latest" }
        return LatestNewsFragment.newInstance(latestNav).also { activity.show(it) }
    }

    @Test
    fun latestNewsPagesThroughItsFeed() {
        val fragment = showLatest()

        waitUntil { fragment.articles().size == 5 }
        // Three posts a page: the last two come from page 2.
        assertEquals(
            listOf("School year starts Monday", "Library extends opening hours", "Road works on Main Street",
                "Farmers market moves indoors", "Bridge vote draws a crowd"),
            fragment.articles().map { it.title }
        )
    }

    @Test
    fun pullToRefreshShowsTheFirstPageAgain() {
        val fragment = showLatest()
        waitUntil { fragment.articles().size == 5 }

        // The pull as the swipe layout fires the fragment's listener.
        val refresh = fragment.binding.swipeRefresh.apply { isRefreshing = true }
        // SwipeRefreshLayout keeps its listener private, so it is read by reflection. Calling
        // onRefresh directly triggers what a real pull would, without simulating the gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // isRefreshing was set true above, so it turning false shows the fragment has handled the
        // refresh and stopped the spinner.
        waitUntil { !refresh.isRefreshing }

        // Waiting for five articles again makes sure the reload has finished. The first title then
        // comes from the refreshed first page.
        waitUntil { fragment.articles().size == 5 }
        assertEquals("School year starts Monday", fragment.articles().first().title)
    }

    /**
     * Native graphics mode makes the view tree really draw into the bitmap, so the pixel colours
     * read below are actual rendered colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onceLoadedNoPlaceholderRowIsDrawnOverTheList() {
        val fragment = showLatest()
        waitUntil { fragment.articles().size == 5 && fragment.binding.list.isShown }

        val root = fragment.requireView()
        // Drawing the whole root captures whatever ends up on top. A placeholder left visible over
        // the list would show in the bitmap.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The middle of the first placeholder bar, where the first headline shows.
        val bar = (fragment.binding.shimmerLatestNews as ViewGroup).getChildAt(0)
        // getDrawingRect gives the bar's rect in its own coordinates.
        // offsetDescendantRectToMyCoords moves it into root coordinates, which match the bitmap's
        // pixels.
        val area = Rect().also { bar.getDrawingRect(it); (root as ViewGroup).offsetDescendantRectToMyCoords(bar, it) }
        // The centre pixel must differ from greyscale002, the placeholder bar's expected colour.
        assertNotEquals(root.context.getColor(R.color.greyscale002), bitmap.getPixel(area.centerX(), area.centerY()))
    }

    @Test
    fun latestVideosTabPagesTheVideoFeed() {
        val activity = startFeedHost(contentApi)
        // A TopNavItem built by hand with a video filter URL and the latest-videos feed path,
        // instead of one taken from the config.
        val fragment = LatestNewsFragment.newInstance(
            TopNavItem("Latest Videos", "cylaranews://tab/video?filter=latest", "feeds/latest-videos")
        )
        activity.show(fragment)

        waitUntil { fragment.articles().size == 3 }
        assertEquals(listOf("Evening forecast in one minute", "Ferry crossing at dawn", "Tree planting day"),
            fragment.articles().map { it.title })
        // The placeholder while it loads is the video rows'.
        assertEquals(View.GONE, fragment.binding.shimmerLatestNews.visibility)
        assertEquals(View.VISIBLE, fragment.binding.shimmerLatestVideos.visibility)
    }
}
