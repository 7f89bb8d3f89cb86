package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A photo gallery post ("gallery"): a post with its photo slides. It travels to the gallery
 * screen in a parcel that carries it as its JSON, so every field of the post comes back.
 */
class Gallery : GalleryArticle(), Parcelable {
    @SerializedName("slides")
    var slides: List<Slide>? = null
        private set

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<Gallery> {
        override fun createFromParcel(parcel: Parcel): Gallery =
            Gson().fromJson(parcel.readString(), Gallery::class.java)

        override fun newArray(size: Int): Array<Gallery?> = arrayOfNulls(size)
    }
}
