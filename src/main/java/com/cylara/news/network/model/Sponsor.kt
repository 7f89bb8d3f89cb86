/*
 * Holds sponsorship data for a content item, read from JSON through Gson and carried as a
 * Parcelable. It covers ad and tracking strings, link-out details and optional display Attributes.
 * Three derived properties choose which sponsor name to show, based on the Attributes
 * isShowEyebrow flag. writeToParcel and SponsorCreator.createFromParcel must walk the fields in
 * the same order. In that format id, toHomepage and expired use an int presence flag followed by
 * an int value, hasBranding uses writeValue, and attributes is nested as its own Parcelable.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sponsor(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("sponsor_id")
    val sponsorId: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("to_homepage")
    val toHomepage: Boolean? = null,

    @SerializedName("dart_url")
    val dartUrl: String? = null,

    @SerializedName("sponsor_ad_id")
    val sponsorAdId: String? = null,

    @SerializedName("dart_pixel")
    val dartPixel: String? = null,

    @SerializedName("expired")
    val expired: Boolean? = null,

    @SerializedName("sponsor_expiration")
    val sponsorExpiration: String? = null,

    @SerializedName("link_out_name")
    val linkOutName: String? = null,

    @SerializedName("link_out_url")
    val linkOutUrl: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("nonNativeSponsorName")
    val nonNativeSponsorName: String? = null,

    @SerializedName("attributes")
    val attributes: Attributes? = null,

    @SerializedName("has_branding")
    val hasBranding: Boolean? = null,

    @SerializedName("logo")
    val logo: String? = null,

    @SerializedName("html")
    val html: String? = null
) : Parcelable {

    /**
     * When attributes exist and isShowEyebrow is false, nonNativeSponsorName is used unless it is
     * null or empty; in every other case name is used. Example: isShowEyebrow false,
     * nonNativeSponsorName "" and name "Shop" gives "Shop".
     */
    val displayName : String? get() {
        return if (attributes != null && !attributes.isShowEyebrow) {
            if (nonNativeSponsorName.isNullOrEmpty()) name else nonNativeSponsorName
        } else name
    }

    /**
     * Returns name only when attributes exist, isShowEyebrow is true and name is non-empty. An
     * empty name therefore comes back as null rather than "".
     */
    val nativeName : String? get() {
        return if (attributes != null && attributes.isShowEyebrow) {
            if (name.isNullOrEmpty()) null else name
        } else null
    }

    /**
     * True exactly when nativeName would be non-null.
     */
    val isNativeSponsor : Boolean get() {
        return if (attributes != null && attributes.isShowEyebrow) {
            !name.isNullOrEmpty()
        } else false
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        out.writeString(sponsorId)
        out.writeString(type)
        // A Boolean? is stored as two ints: the first marks presence and the second is 0 or 1. The
        // creator decodes it with readInt() != 0.
        if (toHomepage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (toHomepage) 1 else 0)
        }
        out.writeString(dartUrl)
        out.writeString(sponsorAdId)
        out.writeString(dartPixel)
        if (expired == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (expired) 1 else 0)
        }
        out.writeString(sponsorExpiration)
        out.writeString(linkOutName)
        out.writeString(linkOutUrl)
        out.writeString(slug)
        out.writeString(nonNativeSponsorName)
        // writeParcelable also records the Attributes class, so readParcelable can find its
        // CREATOR through the given class loader.
        out.writeParcelable(attributes, flags)
        out.writeValue(hasBranding)
        out.writeString(logo)
        out.writeString(html)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SponsorCreator : Parcelable.Creator<Sponsor> {
        override fun createFromParcel(parcel: Parcel): Sponsor {
            // Reads follow writeToParcel field by field and rely on left-to-right argument
            // evaluation. A mismatch in order or count would shift every later field.
            return Sponsor(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Sponsor::class.java.classLoader),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Sponsor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sponsor> = SponsorCreator()
    }
}
