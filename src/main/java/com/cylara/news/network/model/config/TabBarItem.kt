/*
 * Describes one tab entry that Gson reads from JSON and that can also be flattened into an Android
 * Parcel. writeToParcel writes title, uri and endpoint, then a 0 or 1 flag for topNav, followed by
 * the list size and each item. ParcelableCreator reads the same values back in the same order. Any
 * change on one side must be mirrored on the other, or later fields are read from the wrong
 * positions.
 */
package com.cylara.news.network.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TabBarItem(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("endpoint")
    val endpoint: String? = null,
    @SerializedName("topNav")
    val topNav: ArrayList<TopNavItem>? = null) : Parcelable {

    /**
     * Reports that the flattened form holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabBarItem) return false

        if (title != other.title) return false
        if (uri != other.uri) return false
        if (endpoint != other.endpoint) return false
        if (topNav != other.topNav) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (endpoint?.hashCode() ?: 0)
        result = 31 * result + (topNav?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TabBarItem(title=$title, uri=$uri, endpoint=$endpoint, topNav=$topNav)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(uri)
        dest.writeString(endpoint)
        // The flag lets a null list come back as null rather than as an empty list; for two items
        // the tail is 1, then 2, then each item's parcel.
        if (topNav == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(topNav.size)
            for (item in topNav) {
                // writeParcelable records the item's class name, which readParcelable then uses to
                // find TopNavItem's creator.
                dest.writeParcelable(item, flags)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up when it
         * rebuilds objects from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TabBarItem> = ParcelableCreator()
    }

    class ParcelableCreator : Parcelable.Creator<TabBarItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): TabBarItem {
            val title = source.readString()
            val uri = source.readString()
            val endpoint = source.readString()
            // A leading 0 marks a null list; otherwise the size and the items follow.
            val topNav: ArrayList<TopNavItem?>?
            if (source.readInt() == 0) {
                topNav = null
            } else {
                val size = source.readInt()
                topNav = ArrayList(size)
                repeat(size) {
                    // readParcelable may return null, hence the nullable element type that is cast
                    // away on return.
                    topNav.add(source.readParcelable<TopNavItem>(TabBarItem::class.java.classLoader))
                }
            }
            return TabBarItem(title, uri, endpoint, topNav as ArrayList<TopNavItem>?)
        }

        override fun newArray(size: Int): Array<TabBarItem?> {
            return arrayOfNulls(size)
        }
    }


}
