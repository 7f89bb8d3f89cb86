package com.cylara.news.news.detail.article;

/**
 * The key of ArticleDetailViewModel in the DI root's view model map. This string must match ArticleDetailViewModel's class name exactly.
 */
public final class ArticleDetailViewModelKey {
  public static String classKey() {
    return "com.cylara.news.news.detail.article.ArticleDetailViewModel";
  }
}
