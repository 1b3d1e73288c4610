/*
 * Photo url with width and height, parcelled by hand as url, width, height; createFromParcel must
 * read them in that same order.
 */
package etalon.sports.ru.content.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Width and height default to 0 and url to null when not given.
 */
data class PhotoModel(
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeInt(width)
        out.writeInt(height)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotoModel> {
        override fun createFromParcel(parcel: Parcel): PhotoModel = PhotoModel(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<PhotoModel?> = arrayOfNulls(size)
    }
}
