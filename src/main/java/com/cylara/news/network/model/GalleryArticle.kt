package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed post ("post"), and the base of the other post kinds. Gson fills the fields by reflection.
 */
open class GalleryArticle : BaseFeedItem() {
    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("section")
    var section: String? = null
        private set

    @SerializedName("network_object_id")
    var networkObjectId: String? = null
        private set

    @SerializedName("authors")
    var authors: List<Author>? = null
        private set

    @SerializedName("subtitle")
    var subtitle: String? = null
        private set

    @SerializedName("sort_order")
    var sortOrder: Int? = null
        private set

    @SerializedName("attributes")
    var attributes: Attributes? = null
        private set

    @SerializedName("link_url")
    var linkUrl: String? = null
        private set

    @SerializedName("caption")
    var caption: String? = null
        private set

    @SerializedName("source_name")
    var sourceName: String? = null
        private set

    @SerializedName("byline")
    var byline: String? = null
        private set

    @SerializedName("promo")
    var promo: Promo? = null
        private set

    @SerializedName("external_link")
    var isExternalLink: Boolean = false
        private set

    @SerializedName("stream_source")
    var streamSource: StreamSource? = null
        private set

    @SerializedName("content_url")
    var contentUrl: String? = null
        private set

    @SerializedName("share_url")
    var shareUrl: String? = null
        private set

    @SerializedName("dateline")
    var dateline: String? = null
        private set

    @SerializedName("updated")
    var updated: String? = null
        private set

    @SerializedName("keywords")
    var keywords: List<String>? = null
        private set

    @SerializedName("categories")
    var categories: List<String>? = null
        private set

    @SerializedName("topics")
    var topics: List<String>? = null
        private set

    @SerializedName("assets")
    var assets: Assets? = null
        private set

    @SerializedName("subtype")
    var subtype: String? = null
        private set

    @SerializedName("sponsor")
    var sponsor: Sponsor? = null
        private set

    @SerializedName("metadata")
    var metadata: Metadata? = null
        private set

    /** The article's body, as HTML. */
    @SerializedName("html")
    var html: String? = null
        private set

    /** The page of an embed article (one that shows another page in place of a body). */
    @SerializedName("embed_url")
    var embedUrl: String? = null
        private set

    /** The lead video's link; its up-next videos are fetched by the article's slug. */
    @SerializedName("lead_video_url")
    var leadVideoUrl: String? = null
        private set

    /** Query text appended to a post's url when it opens outside the app. */
    @SerializedName("url_param")
    var urlParam: String? = null
        private set

    @SerializedName("tags")
    var tags: List<String>? = null
        private set
}
