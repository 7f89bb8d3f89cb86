package com.cylara.news.appwidget.news;

import com.cylara.news.network.api.cache.TimedLruCache;
import com.cylara.news.network.model.ArticleDetailResponse;

/** Static setter the DI root calls for the news widget's list service. */
public final class NewsWidgetRemoteViewsServiceInjector {
  public static void injectFeedCache(NewsWidgetRemoteViewsService instance, TimedLruCache<String, ArticleDetailResponse> feedCache) {
    instance.feedCache = feedCache;
  }
}
