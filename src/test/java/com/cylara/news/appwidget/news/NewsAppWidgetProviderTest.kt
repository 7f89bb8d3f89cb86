/*
 * Follows a news widget update from end to end. A widget id is bound to NewsAppWidgetProvider, and
 * an update broadcast enqueues unique work. That work is run through the DI root's worker, and the
 * widget's RemoteViewsService factory is read row by row. The expected headlines are those the
 * worker's feed fetch brings back.
 */
package com.cylara.news.appwidget.news

import androidx.work.ListenableWorker
import com.cylara.news.runWork
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cylara.news.ServerNbcNews
import com.cylara.news.network.ContentApiRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNbcNews::class)
class NewsAppWidgetProviderTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val context get() = contentApi.context

    @Test
    fun anUpdateFetchesTheWidgetFeedThroughTheWorkerAndListsItsHeadlines() {
        contentApi.loadConfig()
        val widgetId = 7
        // Binding id 7 to the provider makes AppWidgetManager report it as one of this provider's
        // widgets.
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(widgetId, ComponentName(context, NewsAppWidgetProvider::class.java))

        NewsAppWidgetProvider().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        // single fails unless exactly one work item exists under WORK_NAME.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(NewsAppWidgetProvider.WORK_NAME).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The enqueued work, run with the worker the DI root's factory builds (WorkManager's
        // scheduler doesn't run work under Robolectric here).
        assertEquals(ListenableWorker.Result.success(), contentApi.root.runWork(NewsAppWidgetWorker::class.java.name))

        // setupService creates the service, and its factory is asked for the same widget id that
        // the update named.
        val service = Robolectric.setupService(NewsWidgetRemoteViewsService::class.java)
        val rows = service.onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        rows.onCreate()
        // Each row's RemoteViews is inflated into a throwaway FrameLayout parent and read as a
        // TextView, in row order, so the list must match the three headlines in order.
        val headlines = (0 until rows.count).map {
            (rows.getViewAt(it).apply(context, FrameLayout(context)) as TextView).text.toString()
        }
        assertEquals(listOf("Ferry service resumes on weekends", "New park opens on the east side", "Water main repairs finish early"), headlines)
    }
}
