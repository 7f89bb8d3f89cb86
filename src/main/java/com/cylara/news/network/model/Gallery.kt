package com.cylara.news.network.model

/**
 * A photo gallery post ("gallery"); it differs from GalleryArticle only by its type.
 */
class Gallery : GalleryArticle()
