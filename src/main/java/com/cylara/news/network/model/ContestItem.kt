package com.cylara.news.network.model

/**
 * A contest post ("contest"); it differs from GalleryArticle only by its type.
 */
class ContestItem : GalleryArticle()
