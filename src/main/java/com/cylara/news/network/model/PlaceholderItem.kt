/*
 * A GalleryArticle subtype with no members of its own.
 */
package com.cylara.news.network.model

class PlaceholderItem : GalleryArticle()
