/*
 * Describes one radar entry with id, name and type strings read by Gson. It is held as an element
 * of InteractiveRadar's radars list, whose equality and hash depend on these overrides.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

class Radars(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Radars) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    /**
     * All three fields null gives 0, since each null adds 0 after the multiply.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Radars(id=$id, name=$name, type=$type)"
    }
}
