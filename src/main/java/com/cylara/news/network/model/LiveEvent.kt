/*
 * Describes a live sports event as a feed item, read from JSON through Gson and carried between
 * Android components as a Parcelable. writeToParcel and LiveEventCreator.createFromParcel form one
 * format, so both must list the fields in the same order. In that format the nullable Int and the
 * nested objects are preceded by a 0/1 presence flag, and strings are written directly. The
 * CREATOR field exposes the creator to the Android framework.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.cylara.news.network.model.config.Team
import com.google.gson.annotations.SerializedName

data class LiveEvent(

    /**
     * Unique identifier for live event
     */
    @SerializedName("id")
    val id: Int?,

    /**
     * display title
     */
    @SerializedName("title")
    val title: String?,

    @SerializedName("awayTeam")
    val awayTeam: Team?,

    @SerializedName("homeTeam")
    val homeTeam: Team?,

    /**
     * Game start time
     */
    @SerializedName("startTime")
    val startTime: EventTime?,

    /**
     * Game end time
     */
    @SerializedName("endTime")
    val endTime: EventTime?,

    /**
     * Name of league for the live event
     */
    @SerializedName("league")
    val league: String,

    /**
     * Name of sport for the live event
     */
    @SerializedName("sport")
    val sport: String,

    /**
     * Link for the live event
     */
    @SerializedName("url")
    val url: String,

    @SerializedName("pid")
    val pid: String?
) : BaseFeedItem(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each nullable non-string field is written as 0 when null, or as 1 followed by its value.
     * Team and EventTime write their own content, and their CREATORs read it back at the same
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(title)
        if (awayTeam == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            awayTeam.writeToParcel(out, flags)
        }
        if (homeTeam == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            homeTeam.writeToParcel(out, flags)
        }
        if (startTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            startTime.writeToParcel(out, flags)
        }
        if (endTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            endTime.writeToParcel(out, flags)
        }
        // league, sport and url are declared non-null, and the creator reads them with !!, so
        // these three slots must hold strings.
        out.writeString(league)
        out.writeString(sport)
        out.writeString(url)
        out.writeString(pid)
    }

    class LiveEventCreator : Parcelable.Creator<LiveEvent> {
        override fun createFromParcel(parcel: Parcel): LiveEvent {
            // Arguments are evaluated left to right, so each presence flag is read just before the
            // value it guards. endTime tests != 0 instead of == 0, which gives the same result.
            return LiveEvent(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Team.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Team.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EventTime.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) EventTime.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LiveEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveEvent> = LiveEventCreator()
    }
}
