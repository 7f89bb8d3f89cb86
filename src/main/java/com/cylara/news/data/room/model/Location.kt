/*
 * Holds one saved place as a Room row that can also be passed in a Parcel, with alert switches, a
 * selection flag and an enabled flag stored per place. The Parcel form is written field by field
 * in writeToParcel and rebuilt by the nested creator in the same order, so the two must change
 * together whenever a field is added or moved.
 */
package com.cylara.news.data.room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Location")
data class Location(
    @PrimaryKey val placeId: String,
    var position: Int,
    var latitude: Double,
    var longitude: Double,
    var name: String,
    var postalCode: String,
    val countryCode: String,
    var state: String,
    var isNWSAlertOn: Boolean,
    var isLightningAlertOn: Boolean,
    var isPrecipitationAlertOn: Boolean,
    var isSelected : Boolean,
    var isEnabled: Boolean,
    var canDelete: Boolean,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = LocationCreator()
    }


    fun getDisplayName() : String{
        // With name "Springfield" and state "IL" this gives "Springfield, IL"; an empty state
        // gives just "Springfield".
        return if (state.isEmpty()) name else "$name, $state"
    }

    // Printed under the entity's table name
    override fun toString(): String {
        return "Location(placeId=$placeId, position=$position, latitude=$latitude, longitude=$longitude, " +
                "name=$name, postalCode=$postalCode, countryCode=$countryCode, state=$state, " +
                "isNWSAlertOn=$isNWSAlertOn, isLightningAlertOn=$isLightningAlertOn, " +
                "isPrecipitationAlertOn=$isPrecipitationAlertOn, isSelected=$isSelected, isEnabled=$isEnabled, " +
                "canDelete=$canDelete)"
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Write the data to the parcel. This should be the inverse of the Creator defined below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(placeId)
        out.writeInt(position)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(name)
        out.writeString(postalCode)
        out.writeString(countryCode)
        out.writeString(state)
        // Booleans are written as ints, 1 for true and 0 for false; createFromParcel reads any
        // nonzero value back as true.
        out.writeInt( if(isNWSAlertOn) 1 else 0)
        out.writeInt( if(isLightningAlertOn) 1 else 0)
        out.writeInt( if(isPrecipitationAlertOn) 1 else 0)
        out.writeInt( if(isSelected) 1 else 0)
        out.writeInt( if(isEnabled) 1 else 0)
        out.writeInt( if(canDelete) 1 else 0)
    }

    /**
     * Object used for constructing the business object from
     * a [Parcel].
     */
    class LocationCreator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // Reads values in the exact order they were written; the !! on each string throws if a
            // null was written, which the non-null properties prevent.
            return Location(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Location?> {
            // Returns slots that all start as null, as the Creator contract allows.
            return arrayOfNulls(size)
        }
    }
}
