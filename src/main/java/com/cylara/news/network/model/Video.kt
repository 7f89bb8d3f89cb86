package com.cylara.news.network.model

/**
 * A video post ("video"); it differs from GalleryArticle only by its type.
 */
class Video : GalleryArticle()
