/*
 * Holds an image's size, id, resize ratio and source, mapped from JSON by Gson and made
 * Parcelable. writeToParcel writes height, id, resizeRatio, src and width in that order, and
 * createFromParcel reads them back in the same order.
 */
package com.alvotec.modelnow.models.network

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("height")
    val height: Float?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("resize_ratio")
    val resizeRatio: Float?,
    @SerializedName("src")
    val src: String?,
    @SerializedName("width")
    val width: Float?
) : Parcelable {

    /**
     * Each nullable Float gets a presence int first, so a null height writes only 0 while 2.5
     * writes 1 then 2.5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            height.let {
                out.writeFloat(it)
            }
        }
        // Strings take no flag because Parcel.writeString stores null itself and readString
        // returns it.
        out.writeString(id)
        if (resizeRatio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            resizeRatio.let {
                out.writeFloat(it)
            }
        }
        out.writeString(src)
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            width.let {
                out.writeFloat(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // The reads must follow the write order exactly, or the values land in the wrong
            // fields.
            return Image(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
