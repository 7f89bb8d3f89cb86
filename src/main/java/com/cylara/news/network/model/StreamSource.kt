/*
 * A stream's location and length, read by Gson and passed by Android in a Parcel. writeToParcel
 * and createFromParcel must keep one order: the optional liveStream, then uri, url and duration.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StreamSource(@SerializedName("liveStream") val liveStream: Boolean? = null,
                            @SerializedName("uri") val uri: String? = null,
                            @SerializedName("url") val url: String? = null,
                            @SerializedName("duration") val duration: Long = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag first; the boolean value follows only when present
        if (liveStream == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (liveStream) 1 else 0)
        }
        out.writeString(uri)
        out.writeString(url)
        // duration is a non-null Long with a default of 0, so a missing JSON duration leaves 0.
        out.writeLong(duration)
    }

    companion object CREATOR : Parcelable.Creator<StreamSource> {
        override fun createFromParcel(parcel: Parcel): StreamSource {
            // A flag of 0 means null; otherwise a second int gives the boolean, so null, false and
            // true travel as 0, as 1 then 0, and as 1 then 1.
            return StreamSource(if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<StreamSource?> {
            return arrayOfNulls(size)
        }
    }
}
