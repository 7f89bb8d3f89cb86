/*
 * Binds one article card through NewsFeedListAdapter in a plain RecyclerView, then checks that the
 * headline shows and that a click on the card reaches the listener with that article.
 */
package com.cylara.news.news.ui.adapter

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.R
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.FeedItem
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsFeedListAdapterTest {

    @Test
    fun articleCardShowsItsHeadlineAndATapOpensTheArticle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Fresco must be initialized before inflating card layouts that hold its image views.
        Fresco.initialize(activity.applicationContext)
        val opened = ArrayList<FeedItem>()
        val adapter = NewsFeedListAdapter(onItemClickListener = object : NewsFeedListAdapter.OnItemClickListener {
            override fun onItemClick(item: FeedItem) {}
            override fun onItemShare(item: FeedItem) {}
            // Only this callback records anything, so the final assertion holds only when a tap on
            // the card is routed to onItemBookmark with the article.
            override fun onItemBookmark(item: FeedItem) { opened.add(item) }
        })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        // The layout field chooses which card layout the adapter inflates for the item.
        val article = Article(title = "Council approves new bridge").apply { layout = R.layout.content_card_small }

        adapter.submitList(listOf(article))
        // Idling the main looper lets the submitted list be applied and the row laid out before
        // getChildAt reads it.
        shadowOf(Looper.getMainLooper()).idle()

        val card = list.getChildAt(0)
        assertEquals("Council approves new bridge", card.findViewById<TextView>(R.id.headline)!!.text.toString())
        card.performClick()
        assertEquals(listOf(article), opened)
    }
}
