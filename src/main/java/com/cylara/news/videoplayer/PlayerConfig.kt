/*
 * Player settings made Parcelable by hand: three booleans are written as ints, followed by a
 * presence flag and a Long for the optional refresh time.
 */
package com.cylara.news.videoplayer

import android.os.Parcel
import android.os.Parcelable

data class PlayerConfig(
    val hidePlayPause: Boolean,
    val canShowPip: Boolean,
    val isMutedDefault: Boolean,
    val isRefreshTime: Long?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = parcel.run {
        writeInt(if (hidePlayPause) 1 else 0)
        writeInt(if (canShowPip) 1 else 0)
        writeInt(if (isMutedDefault) 1 else 0)

        // A 0 or 1 marker comes before the Long so that null survives the round trip;
        // createFromParcel must read the fields in exactly this order.
        if (isRefreshTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(isRefreshTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerConfig> = PlayerConfigCreator()
    }
}

internal class PlayerConfigCreator : Parcelable.Creator<PlayerConfig> {
    override fun createFromParcel(parcel: Parcel) = parcel.run {
        PlayerConfig(
            hidePlayPause = readInt() != 0,
            canShowPip = readInt() != 0,
            isMutedDefault = readInt() != 0,
            isRefreshTime = if (readInt() == 0) null else readLong()
        )
    }

    /**
     * Returns an array of nulls of the requested size for the framework to fill.
     */
    override fun newArray(size: Int) = arrayOfNulls<PlayerConfig>(size)
}
