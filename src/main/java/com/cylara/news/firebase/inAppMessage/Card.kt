/*
 * Holds the four texts of a card-style in-app message and derives a VISIBLE or GONE flag for each,
 * so a bound layout can hide the empty parts. It also round-trips through a Parcel: the Parcel
 * constructor reads the strings in the order writeToParcel writes them, and CREATOR builds
 * instances from that constructor. equals and hashCode compare all four fields.
 */
package com.cylara.news.firebase.inAppMessage

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class Card(
    var title: String = "",
    var subject: String = "",
    var primaryAction: String = "",
    var secondaryAction: String = ""
): Parcelable {

    /**
     * An empty string yields GONE, so a card with no primary action text shows no primary button;
     * the other three getters follow the same rule.
     */
    val primaryActionVisibility: Int
        get() = if (primaryAction.isNotEmpty()) View.VISIBLE else View.GONE

    val secondaryActionVisibility: Int
        get() = if (secondaryAction.isNotEmpty()) View.VISIBLE else View.GONE

    val subjectVisibility: Int
        get() = if (subject.isNotEmpty()) View.VISIBLE else View.GONE

    val titleVisibility: Int
        get() = if (title.isNotEmpty()) View.VISIBLE else View.GONE

    /**
     * Reads must stay in the order title, subject, primaryAction, secondaryAction to match
     * writeToParcel; a null read becomes an empty string.
     */
    @SuppressWarnings("unused")
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subject)
        parcel.writeString(primaryAction)
        parcel.writeString(secondaryAction)
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Card) return false

        if (title != other.title) return false
        if (subject != other.subject) return false
        if (primaryAction != other.primaryAction) return false
        if (secondaryAction != other.secondaryAction) return false

        return true
    }

    /**
     * Folds the four hashes with the multiplier 31, using the same fields as equals so equal cards
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + primaryAction.hashCode()
        result = 31 * result + secondaryAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "Card(title=$title, subject=$subject," +
                " primaryAction=$primaryAction," +
                " secondaryAction=$secondaryAction)"
    }

    @SuppressWarnings("unused")
    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(parcel)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

}
