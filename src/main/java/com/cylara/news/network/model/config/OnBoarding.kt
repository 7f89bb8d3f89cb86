/*
 * Holds two string lists that Gson reads from the install and upgrade keys. Both are private and
 * only feed equals, hashCode and toString, where the lists compare element by element in order and
 * a null list hashes as 0.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

class OnBoarding(
    @SerializedName("install")
    private val install: ArrayList<String>? = null,
    @SerializedName("upgrade")
    private val upgrade: ArrayList<String>? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBoarding) return false

        if (install != other.install) return false
        if (upgrade != other.upgrade) return false

        return true
    }

    override fun hashCode(): Int {
        var result = install?.hashCode() ?: 0
        result = 31 * result + (upgrade?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnBoarding(install=$install, upgrade=$upgrade)"
    }

}
