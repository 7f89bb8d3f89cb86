package com.cylara.news.appwidget.news

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.cylara.news.R
import com.cylara.news.network.api.cache.TimedLruCache
import com.cylara.news.network.model.ArticleDetailResponse
import com.cylara.news.news.detail.DetailActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The home-screen news widget: a list of headlines from the news-widget feed. An update shows
 * the headlines already fetched and schedules NewsAppWidgetWorker, which fetches the feed into
 * the feed cache and lists it again; NewsWidgetRemoteViewsService draws the rows, and a tapped
 * headline opens its article.
 */
@AndroidEntryPoint
class NewsAppWidgetProvider : Hilt_NewsAppWidgetProvider() {
    lateinit var workManager: WorkManager
    lateinit var feedCache: TimedLruCache<String, ArticleDetailResponse>

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        if (feedCache.lookup(WIDGET_FEED) != null) updateWidgets(context)
        workManager.enqueueUniqueWork(
            WORK_NAME, ExistingWorkPolicy.REPLACE, OneTimeWorkRequestBuilder<NewsAppWidgetWorker>().build()
        )
    }

    /**
     * Lists the cached headlines in every news widget. Uses no injected field, so the worker's
     * own (uninjected) instance can call it.
     */
    fun updateWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, NewsAppWidgetProvider::class.java))
        val openArticle = PendingIntent.getActivity(
            context, 0, Intent(context, DetailActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        for (id in ids) {
            // The data makes each widget's adapter intent distinct, so each gets its own factory.
            val rows = Intent(context, NewsWidgetRemoteViewsService::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            rows.data = Uri.parse(rows.toUri(Intent.URI_INTENT_SCHEME))
            val views = RemoteViews(context.packageName, R.layout.layout_app_widget_news)
            views.setRemoteAdapter(R.id.widgetHeadlines, rows)
            views.setEmptyView(R.id.widgetHeadlines, R.id.widgetEmpty)
            views.setPendingIntentTemplate(R.id.widgetHeadlines, openArticle)
            manager.updateAppWidget(id, views)
        }
        manager.notifyAppWidgetViewDataChanged(ids, R.id.widgetHeadlines)
    }

    companion object {
        /** The news-widget feed's endpoint, also its key in the feed cache. */
        const val WIDGET_FEED = "feeds/news-widget"
        const val WORK_NAME = "news_widget_update"
    }
}
