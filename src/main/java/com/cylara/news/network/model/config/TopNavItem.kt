/*
 * Holds a navigation item of three nullable strings that Gson can decode from JSON and that
 * Android can pass between components as a Parcelable.
 */
package com.cylara.news.network.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TopNavItem(
    @SerializedName("title") val title:String? = null,
    @SerializedName("uri") val uri:String? = null,
    @SerializedName("endpoint") val endpoint:String? = null
)  : Parcelable {
    /**
     * Reads title, uri and endpoint in the same order writeToParcel writes them; a string written
     * as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(uri)
        parcel.writeString(endpoint)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopNavItem> {
        override fun createFromParcel(parcel: Parcel): TopNavItem {
            return TopNavItem(parcel)
        }

        override fun newArray(size: Int): Array<TopNavItem?> {
            return arrayOfNulls(size)
        }
    }
}
