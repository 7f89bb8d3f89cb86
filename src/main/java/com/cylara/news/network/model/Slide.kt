/*
 * A slide read from JSON that Android can pass in a Parcel. writeToParcel writes id and then five
 * strings, and the Parcel constructor reads them back in the same order; the two must stay aligned
 * field by field.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Slide(@SerializedName("id") val id: Int? = null,
                 @SerializedName("caption") val caption: String? = null,
                 @SerializedName("type") val type: String? = null,
                 @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
                 @SerializedName("credit") val credit: String? = null,
                 @SerializedName("url") val url: String? = null) : Parcelable {
    /**
     * readValue gives back what writeValue stored, null included, and the safe cast leaves a null
     * id null instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records the type along with the value, so a null id survives the round trip,
        // which writeInt could not carry.
        parcel.writeValue(id)
        parcel.writeString(caption)
        parcel.writeString(type)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(credit)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Slide> {
        override fun createFromParcel(parcel: Parcel): Slide {
            return Slide(parcel)
        }

        override fun newArray(size: Int): Array<Slide?> {
            return arrayOfNulls(size)
        }
    }
}
