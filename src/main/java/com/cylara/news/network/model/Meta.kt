package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Meta data of a page or list. format is filled from the response after parsing, and the title can
 * be replaced by the response title.
 */
data class Meta(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("section_name") val sectionName: String? = null,
    @SerializedName("format") var format: String? = null,
    @SerializedName("ad_id") val adId: String? = null,
    @SerializedName("sponsor") val sponsor: Sponsor? = null
) {
    fun updateTitle(title: String) {
        this.title = title
    }
}
