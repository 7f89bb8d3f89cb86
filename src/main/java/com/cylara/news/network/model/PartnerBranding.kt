package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Assets writes this inline and reads it back through CREATOR, so both sides keep this order.
 */
data class PartnerBranding(@SerializedName("name") val name: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PartnerBranding> {
        override fun createFromParcel(parcel: Parcel): PartnerBranding {
            return PartnerBranding(parcel.readString())
        }

        override fun newArray(size: Int): Array<PartnerBranding?> {
            return arrayOfNulls(size)
        }
    }
}
