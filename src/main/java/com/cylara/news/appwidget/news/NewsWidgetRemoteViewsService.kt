/*
 * Feeds the widget's list from the feed cache: each adapter intent gets a HeadlinesFactory, which
 * reloads the headlines on creation and on every data change and builds one text row per headline.
 */
package com.cylara.news.appwidget.news

import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.cylara.news.R
import com.cylara.news.network.api.cache.TimedLruCache
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.network.model.GalleryArticle
import dagger.hilt.android.AndroidEntryPoint

/**
 * Draws the news widget's rows: the headlines of the cached news-widget feed. A row's tap fills
 * in the article's content id for the widget's open-article intent.
 */
@AndroidEntryPoint
class NewsWidgetRemoteViewsService : Hilt_NewsWidgetRemoteViewsService() {
    /**
     * Set through NewsWidgetRemoteViewsServiceInjector during onCreate's injection; the factory
     * reads it, so it must be set before onGetViewFactory runs.
     */
    lateinit var feedCache: TimedLruCache<String, ArticleDetailResponse>

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = HeadlinesFactory()

    private inner class HeadlinesFactory : RemoteViewsFactory {
        private var headlines: List<GalleryArticle> = emptyList()

        override fun onCreate() = onDataSetChanged()

        override fun onDataSetChanged() {
            // Keeps only gallery articles with both a title and a content id; a missing feed, data
            // or item list gives an empty list, so getCount returns 0 and the widget shows its
            // empty view.
            headlines = feedCache.lookup(NewsAppWidgetProvider.WIDGET_FEED)?.data?.items.orEmpty()
                .filterIsInstance<GalleryArticle>()
                .filter { !it.title.isNullOrEmpty() && !it.networkObjectId.isNullOrEmpty() }
        }

        override fun onDestroy() {
            headlines = emptyList()
        }

        override fun getCount(): Int = headlines.size

        override fun getViewAt(position: Int): RemoteViews {
            val headline = headlines[position]
            return RemoteViews(packageName, R.layout.layout_app_widget_news_item).apply {
                setTextViewText(R.id.widgetHeadline, headline.title)
                setOnClickFillInIntent(
                    R.id.widgetHeadline,
                    Intent().putExtra("contentId", headline.networkObjectId).putExtra("isDeepLink", true)
                )
            }
        }

        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        // Ids are plain positions, so they shift when a refresh reorders the headlines, which is
        // why hasStableIds stays false.
        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = false
    }
}
