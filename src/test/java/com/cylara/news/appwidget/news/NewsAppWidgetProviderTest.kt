package com.cylara.news.appwidget.news

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.cylara.news.TestApp
import com.cylara.news.TestComponent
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
@Config(application = TestApp::class)
class NewsAppWidgetProviderTest {
    @get:Rule
    val contentApi = ContentApiRule()

    private val context get() = contentApi.context

    /** What the app's HiltWorkerFactory does: builds the worker from the DI root's parts. */
    private class TestWorkerFactory : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
            NewsAppWidgetWorker(appContext, workerParameters, (appContext as TestApp).component.newsRepository, NewsAppWidgetProvider())
    }

    @Test
    fun anUpdateFetchesTheWidgetFeedThroughTheWorkerAndListsItsHeadlines() {
        (context as TestApp).component = TestComponent(contentApi).also { it.configUtils }
        // The app's process is WorkManager's default one: it runs the work at once. A WorkManager of
        // this test's application, whatever an earlier test left initialized.
        val configuration = Configuration.Builder().setWorkerFactory(TestWorkerFactory())
            .setDefaultProcessName(Application.getProcessName()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        val widgetId = 7
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(widgetId, ComponentName(context, NewsAppWidgetProvider::class.java))

        NewsAppWidgetProvider().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        fun state() = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork(NewsAppWidgetProvider.WORK_NAME).get().single().state
        val deadline = System.currentTimeMillis() + 10_000
        while (!state().isFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state())

        val service = Robolectric.setupService(NewsWidgetRemoteViewsService::class.java)
        val rows = service.onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        rows.onCreate()
        val headlines = (0 until rows.count).map {
            (rows.getViewAt(it).apply(context, FrameLayout(context)) as TextView).text.toString()
        }
        assertEquals(listOf("Ferry service resumes on weekends", "New park opens on the east side", "Water main repairs finish early"), headlines)
    }
}
