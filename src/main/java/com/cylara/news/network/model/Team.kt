package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A team of a [LiveEvent]. No code reads a field of it, so it keeps none and parcels as nothing; LiveEvent reads
 * it back through CREATOR.
 */
class Team : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            return Team()
        }

        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }
}
