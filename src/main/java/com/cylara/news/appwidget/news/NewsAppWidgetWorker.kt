package com.cylara.news.appwidget.news

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.NetworkResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the news-widget feed into the feed cache (NewsRepository caches it by endpoint) and
 * lists the headlines in the widgets; a failed fetch is retried later.
 */
class NewsAppWidgetWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val newsRepository: NewsRepository,
    private val appWidgetProvider: NewsAppWidgetProvider,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        if (newsRepository.getNewsWidgetFeed(NewsAppWidgetProvider.WIDGET_FEED) is NetworkResult.Success) {
            // On the main thread, where the provider's own updates run.
            withContext(Dispatchers.Main) { appWidgetProvider.updateWidgets(applicationContext) }
            Result.success()
        } else {
            Result.retry()
        }
}
