package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed post ("post"), and the base of the other post kinds. Gson fills the fields by reflection.
 */
open class GalleryArticle : BaseModel2() {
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
}
