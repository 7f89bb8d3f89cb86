package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The start or end time of a [LiveEvent]. No code reads a field of it, so it keeps none and parcels as nothing; LiveEvent reads
 * it back through CREATOR.
 */
class EventTime : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<EventTime> {
        override fun createFromParcel(parcel: Parcel): EventTime {
            return EventTime()
        }

        override fun newArray(size: Int): Array<EventTime?> {
            return arrayOfNulls(size)
        }
    }
}
