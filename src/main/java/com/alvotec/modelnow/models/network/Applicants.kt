/*
 * Holds three nullable applicant counts and makes them Parcelable. writeToParcel and CREATOR must
 * share one layout: confirmed, discarded, then new, each as a presence int and its value.
 */
package com.alvotec.modelnow.models.network

import android.os.Parcel
import android.os.Parcelable

data class Applicants(
    var confirmed: Int?,
    var discarded: Int?,
    var new: Int?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null count is written as a lone 0, and a present one as 1 then the value, so
        // confirmed=5 gives 1,5 and null gives 0.
        if (confirmed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            confirmed?.let { out.writeInt(it) }
        }
        if (discarded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            discarded?.let { out.writeInt(it) }
        }
        if (new == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            new?.let { out.writeInt(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Applicants> {
        override fun createFromParcel(parcel: Parcel): Applicants {
            // Kotlin evaluates arguments left to right, so each flag is read just before its own
            // value.
            return Applicants(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Applicants?> {
            return arrayOfNulls(size)
        }
    }
}
