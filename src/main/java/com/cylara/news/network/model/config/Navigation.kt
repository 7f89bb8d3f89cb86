/*
 * Groups navigation lists that Gson reads from the trending, primary, secondary, tabBar and
 * teamPicker keys, plus a private contact string. Any of them stays null when its key is missing.
 * A null list never equals an empty ArrayList, so the two cases give different results in equals
 * and in hashCode, where null adds 0 and an empty list adds 1. The lists are compared and hashed
 * element by element through each item type's own equals and hashCode.
 */
package com.cylara.news.network.model.config

import com.cylara.news.network.model.BaseModel
import com.google.gson.annotations.SerializedName

class Navigation(
    @SerializedName("trending")
    val trending: ArrayList<HamburgerItem>? = null,
    @SerializedName("primary")
    val primary: ArrayList<HamburgerItem>? = null,
    @SerializedName("secondary")
    val secondary: ArrayList<HamburgerItem>? = null,
    @SerializedName("contact")
    private val contact: String? = null,
    @SerializedName("tabBar")
    val tabBar: ArrayList<TabBarItem>? = null,
    @SerializedName("teamPicker")
    val teamPicker: ArrayList<BaseModel>? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Navigation) return false

        if (trending != other.trending) return false
        if (primary != other.primary) return false
        if (secondary != other.secondary) return false
        if (contact != other.contact) return false
        if (tabBar != other.tabBar) return false
        if (teamPicker != other.teamPicker) return false

        return true
    }

    /**
     * Folds the six fields in declaration order with the factor 31, adding 0 for each null.
     */
    override fun hashCode(): Int {
        var result = trending?.hashCode() ?: 0
        result = 31 * result + (primary?.hashCode() ?: 0)
        result = 31 * result + (secondary?.hashCode() ?: 0)
        result = 31 * result + (contact?.hashCode() ?: 0)
        result = 31 * result + (tabBar?.hashCode() ?: 0)
        result = 31 * result + (teamPicker?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Navigation(trending=$trending, primary=$primary, secondary=$secondary, contact=$contact, tabBar=$tabBar, teamPicker=$teamPicker)"
    }


}
