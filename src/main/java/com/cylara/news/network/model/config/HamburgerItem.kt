/*
 * Maps a menu entry from JSON, with children nesting entries to any depth.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class HamburgerItem (
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("children")
    val children: ArrayList<HamburgerItem>? = null
) {
    /**
     * Prints under the Hamburger prefix, and each child's toString renders its subtree in turn.
     */
    override fun toString(): String =
        "Hamburger(title=$title, url=$url, uri=$uri, children=$children)"
}
