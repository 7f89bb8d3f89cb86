/*
 * Supplies the timed LRU cache of article detail responses, keyed by string.
 */
package com.cylara.news.di;

import com.cylara.news.network.api.cache.TimedLruCache;
import com.cylara.news.network.model.ArticleDetailResponse;

import dagger.internal.Preconditions;

public final class FeedCacheProvider {
  /**
   * Supplies a String-keyed ArticleDetailResponse cache from AppModule.provideNewsFeedCache.
   */
  public static TimedLruCache<String, ArticleDetailResponse> provideFeedCache() {
    // A null cache from AppModule makes this throw a NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNewsFeedCache());
  }
}
