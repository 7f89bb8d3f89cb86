/*
 * Declares the deep link contract: handleIntent and openArticle take the hosting activity and
 * report their result through exitCallback with an ArticleAction that may be null, getArticleUrl
 * derives a possibly null link for an Article, and onDestroy releases the manager.
 */
package com.cylara.news.deeplink

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.ArticleAction

interface DeepLinkManager {

    fun onDestroy()

    fun handleIntent(
        activity: FragmentActivity,
        intent: Intent,
        exitCallback: (ArticleAction?) -> Unit
    )

    fun openArticle(activity: FragmentActivity, exitCallback: (ArticleAction?) -> Unit)

    fun getArticleUrl(article: Article): String?
}
