/*
 * Gson fills a feed module's title, subtitle, attributes and items by reflection, while the
 * private setters leave other code read-only access.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A module of related items in a feed ("module").
 */
open class ModuleItem : BaseFeedItem() {
    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("subtitle")
    var subtitle: String? = null
        private set

    @SerializedName("attributes")
    var attributes: Attributes? = null
        private set

    /**
     * Open, so subclasses such as VideoCarouselItem carry these same fields.
     */
    @SerializedName("items")
    var items: List<GalleryArticle>? = null
        private set
}
