/*
 * An asset block read by Gson that Android can pass in a Parcel. The parcel holds an int flag,
 * then PartnerBranding's own data only when the flag is 1, then the logo string.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Assets(@SerializedName("partner_branding") val partnerBranding: PartnerBranding? = null,
                       @SerializedName("category_logo_on_dark") val categoryLogoOnDark: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (partnerBranding == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            partnerBranding.writeToParcel(out, flags)
        }
        out.writeString(categoryLogoOnDark)
    }

    companion object CREATOR : Parcelable.Creator<Assets> {
        override fun createFromParcel(parcel: Parcel): Assets {
            // Kotlin evaluates arguments left to right, so the flag and PartnerBranding's data are
            // read before the string, the same order writeToParcel uses.
            return Assets(if (parcel.readInt() == 0) null else PartnerBranding.CREATOR.createFromParcel(parcel),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Assets?> {
            return arrayOfNulls(size)
        }
    }
}
