/*
 * Label flags that travel between Android components as a hand-written Parcelable; writeToParcel
 * and createFromParcel must use the same field order, with booleans as ints and ugcType as a
 * nullable string.
 */
package etalon.sports.ru.content.model

import android.os.Parcel
import android.os.Parcelable

data class LabelModel(
    val isEditorial: Boolean = false,
    val isUGC: Boolean = false,
    val isSponsored: Boolean = false,
    val ugcType: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isEditorial) 1 else 0)
        out.writeInt(if (isUGC) 1 else 0)
        out.writeInt(if (isSponsored) 1 else 0)
        out.writeString(ugcType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LabelModel> {
        /**
         * Reads back in write order, and any nonzero int counts as true.
         */
        override fun createFromParcel(parcel: Parcel): LabelModel = LabelModel(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()
        )
        override fun newArray(size: Int): Array<LabelModel?> = arrayOfNulls(size)
    }
}
