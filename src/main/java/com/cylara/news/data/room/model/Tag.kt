/*
 * Holds a tag row whose display name and description live in memory only and are never stored by
 * Room.
 */
package com.cylara.news.data.room.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class Tag(

    @PrimaryKey
    var id: Int = 0,

    var name: String? = null,

    var enabled: Boolean = false,

    var isUserPreferenceEnable: Boolean = false,

    @Ignore
    var displayName: String? = null,

    @Ignore
    var description: String? = null
 )
{
    /**
     * Equality uses only id, enabled and name, so two tags that differ just in
     * isUserPreferenceEnable, displayName or description compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tag) return false
        return id == other.id &&
                enabled == other.enabled &&
                name == other.name

    }

    override fun hashCode(): Int {
        // Mixes the same three fields as equals, so tags that compare equal always get equal
        // hashes.
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + if (enabled) 1 else 0
        return result
    }

    override fun toString(): String {
        return "Tag{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", isUserPreferenceEnable='" + isUserPreferenceEnable + '\'' +
                ", enabled=" + enabled  + '}'
    }
}
