/*
 * Models a team that Gson decodes from JSON and that Android passes between components as a
 * Parcelable. writeToParcel flattens the fourteen string fields and the logo's two values into
 * sixteen strings. CREATOR reads sixteen back in the same order, so any field change must update
 * both sides together.
 */
package com.cylara.news.network.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.BaseModel

data class Team(
    @SerializedName("teamID") var teamID: String? = null,
    @SerializedName("abbr") var abbr: String? = null,
    @SerializedName("conference") var conference: String? = null,
    @SerializedName("division") var division: String? = null,
    @SerializedName("league") var league: String? = null,
    @SerializedName("sport") var sport: String? = null,
    @SerializedName("locale") var locale: String? = null,
    @SerializedName("logo") var logo: Logo? = null,
    @SerializedName("teamBackground") var teamBackground: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("primaryColor") var primaryColor: String? = null,
    @SerializedName("secondaryColor") var secondaryColor: String? = null,
    @SerializedName("requestorId") var requestorId: String? = null,
    @SerializedName("statsId") var statsId: String? = null,
    @SerializedName("region") var region: String? = null
) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A live event writes its teams inline, so CREATOR reads the fields back in this order; the
     * logo is written as its two URLs.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(teamID, abbr, conference, division, league, sport, locale, teamBackground, name,
            primaryColor, secondaryColor, requestorId, statsId, region, logo?.main, logo?.picker)
            .forEach { out.writeString(it) }
    }

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            // Indices 0 to 13 are the string fields in write order; 14 and 15 are logo?.main and
            // logo?.picker.
            val fields = List(16) { parcel.readString() }
            // A logo is rebuilt when either value is present, so "a" and null give Logo("a",
            // null); a logo whose two values were both null comes back as a null logo.
            val logo = if (fields[14] == null && fields[15] == null) null else Logo(fields[14], fields[15])
            // The constructor takes logo eighth while the parcel stores it last, so from
            // teamBackground on, each index is one lower than its argument position.
            return Team(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], logo,
                fields[7], fields[8], fields[9], fields[10], fields[11], fields[12], fields[13])
        }

        override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
    }
}
