package com.cylara.news.news.ui.model.mapper

import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.GalleryArticle
import com.cylara.news.news.ui.model.Article

// Falls back to the first position when the article is not in the list.
fun ArrayList<Article>.indexOfArticle(article: Article): Int {
    forEachIndexed { index, item ->
        if (item.id == article.id) return index
    }
    return 0
}

/**
 * False for any Gallery and for posts flagged as ads; missing metadata counts as not an ad.
 */
fun isNotAdPost(post: GalleryArticle) =
    post !is Gallery && post.metadata?.isAd != true
