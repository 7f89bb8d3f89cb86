package com.cylara.news.appwidget.news;

import androidx.work.WorkManager;

import com.cylara.news.network.api.cache.TimedLruCache;
import com.cylara.news.network.model.ArticleDetailResponse;

/** Static setters the DI root calls for a news widget receiver's fields. */
public final class NewsAppWidgetProviderInjector {
  public static void injectWorkManager(NewsAppWidgetProvider instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectFeedCache(NewsAppWidgetProvider instance, TimedLruCache<String, ArticleDetailResponse> feedCache) {
    instance.feedCache = feedCache;
  }
}
