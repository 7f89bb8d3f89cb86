/*
 * Static setter that stores a ConfigUtils directly in an ArticleDetailFragment's configUtils
 * field.
 */
package com.cylara.news.news.detail.article;

import com.cylara.news.config.ConfigUtils;

public final class ArticleDetailConfigInjector {

    public static void injectConfigUtils(ArticleDetailFragment instance, ConfigUtils configUtils) {
        instance.configUtils = configUtils;
    }
}
