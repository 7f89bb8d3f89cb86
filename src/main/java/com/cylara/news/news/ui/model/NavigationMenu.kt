package com.cylara.news.news.ui.model

/** An entry of the Discover menus; a group lists [children] and can be expanded. */
data class NavigationMenu(
    val title: String?,
    val uri: String?,
    val url: String?,
    val children: List<NavigationMenu>?,
    val isGroup: Boolean
) {
    var isExpanded: Boolean = false
}
