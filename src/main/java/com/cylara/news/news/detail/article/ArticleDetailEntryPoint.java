/*
 * Injection contract that ArticleDetailBaseFragment casts its component to before injecting
 * itself.
 */
package com.cylara.news.news.detail.article;

public interface ArticleDetailEntryPoint {
    void inject(ArticleDetailFragment fragment);
}
