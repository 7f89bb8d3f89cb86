/*
 * Holds display and ad settings for a content item. Gson fills it from the JSON keys in the
 * @SerializedName annotations, and it travels between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel define one format, so they must handle the fields in the
 * same order and with the same encoding. Any field that is added, removed or moved has to change
 * in both places.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("size")
    var size: Size?,
    @SerializedName("deescalating_alert")
    val deescalatingAlert: Boolean,
    @SerializedName("show_ad")
    val showAd: Boolean,
    @SerializedName("iframe")
    val iFrame: String?,
    @SerializedName("state")
    var state: State?,
    @SerializedName("showLargeCard")
    val showLargeCard: Boolean?,
    @SerializedName("webLinkout")
    val webLinkout: Boolean?,
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("heightTablet")
    val heightTablet: Int,
    @SerializedName("widthTablet")
    val widthTablet: Int,
    @SerializedName("fluidAd")
    val isFluidAd: Boolean,
    @SerializedName("showEyebrow")
    val isShowEyebrow: Boolean
) : Parcelable {

    /**
     * Rebuilds an instance in the order writeToParcel wrote it. Kotlin evaluates arguments left to
     * right, so each read lands on its own field. A stored ordinal of -1 becomes null, and a
     * stored 2 picks Size.values()[2]. For that reason the enum's constant order must be the same
     * at write and read time.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it >= 0) Size.values()[it] else null },
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt().let { if (it >= 0) State.values()[it] else null },
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null enums are stored as -1, since valid ordinals start at 0.
        parcel.writeInt(size?.ordinal ?: -1)
        parcel.writeByte(if (deescalatingAlert) 1 else 0)
        parcel.writeByte(if (showAd) 1 else 0)
        parcel.writeString(iFrame)
        parcel.writeInt(state?.ordinal ?: -1)
        // writeValue keeps null for the optional Booleans, which a single byte could not express.
        parcel.writeValue(showLargeCard)
        parcel.writeValue(webLinkout)
        parcel.writeInt(height)
        parcel.writeInt(width)
        parcel.writeInt(heightTablet)
        parcel.writeInt(widthTablet)
        parcel.writeValue(isFluidAd)
        parcel.writeValue(isShowEyebrow)
    }

    companion object CREATOR : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            return Attributes(parcel)
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }
}
