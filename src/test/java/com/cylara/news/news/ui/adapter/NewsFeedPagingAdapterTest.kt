/*
 * Runs NewsFeedPagingAdapter with a LoadStateFooterAdapter against a paging source whose second
 * page always fails. It checks that the footer then shows a retry button and the error's message.
 * The pager flow is collected in the activity's lifecycle scope, and the test polls the main
 * looper until the footer turns up.
 */
package com.cylara.news.news.ui.adapter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.R
import com.cylara.news.news.ui.model.BoxAdItem
import com.cylara.news.news.ui.model.FeedItem
import java.io.IOException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsFeedPagingAdapterTest {

    /** The first page loads; the next one fails. */
    private class FailingNextPage : PagingSource<Int, FeedItem>() {
        /**
         * A null refresh key makes a refresh start again from the first page.
         */
        override fun getRefreshKey(state: PagingState<Int, FeedItem>): Int? = null

        /**
         * The initial load has a null key and returns one header item with next key 2; every later
         * load returns an IOException, whose message the footer shows.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedItem> =
            if (params.key == null) LoadResult.Page(listOf(BoxAdItem(R.layout.section_header, "Local")), null, 2)
            else LoadResult.Error(IOException("Feed unavailable"))
    }

    @Test
    fun failedPageLoadShowsTheRetryFooter() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val adapter = NewsFeedPagingAdapter(activity, object : NewsFeedListAdapter.OnItemClickListener {
            override fun onItemClick(item: FeedItem) {}
            override fun onItemShare(item: FeedItem) {}
            override fun onItemBookmark(item: FeedItem) {}
        })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The retry lambda forwards to the paging adapter, so the footer's button reloads through
        // it.
        list.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter { adapter.retry() })
        activity.setContentView(list)

        activity.lifecycleScope.launch {
            // pageSize 1 with placeholders off keeps the list to the one loaded item, so the
            // footer sits at child index 1.
            Pager(PagingConfig(pageSize = 1, enablePlaceholders = false)) { FailingNextPage() }.flow
                .collectLatest { adapter.submitData(it) }
        }
        var footer: View? = null
        // Paging loads off the main thread, so each try idles the main looper and then sleeps 20
        // ms, for up to 100 tries; the assertions below fail if the footer never shows.
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            footer = list.getChildAt(1)
            if (footer?.findViewById<View>(R.id.retryButton)?.visibility == View.VISIBLE) break
            Thread.sleep(20)
        }

        assertEquals(View.VISIBLE, footer!!.findViewById<View>(R.id.retryButton)!!.visibility)
        assertEquals("Feed unavailable", footer.findViewById<TextView>(R.id.errorMsg)!!.text.toString())
    }
}
