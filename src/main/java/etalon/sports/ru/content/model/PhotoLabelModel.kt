/*
 * Pairs an optional photo with an optional label and parcels both by hand, passing each to the
 * nested model's own Parcelable code.
 */
package etalon.sports.ru.content.model

import android.os.Parcel
import android.os.Parcelable

data class PhotoLabelModel(
        val photo: PhotoModel?,
        val label: LabelModel? = null
) : Parcelable {

    /**
     * Each nullable field is preceded by a marker int, 0 for null and 1 before its nested fields;
     * for example, a null photo with a label writes 0, then 1, then the label's values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (photo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            photo.writeToParcel(out, flags)
        }

        if (label == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            label.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotoLabelModel> {
        override fun createFromParcel(parcel: Parcel): PhotoLabelModel = PhotoLabelModel(
                if (parcel.readInt() == 0) null else PhotoModel.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LabelModel.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<PhotoLabelModel?> = arrayOfNulls(size)
    }
}
