/*
 * Makes a single integer, pointsDiff, Parcelable so it can travel alone or nested inside
 * TeamModel's list.
 */
package etalon.sports.ru.standing.model

import android.os.Parcel
import android.os.Parcelable

data class LastModel(val pointsDiff: Int = 0) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pointsDiff)
    }

    companion object CREATOR : Parcelable.Creator<LastModel> {
        override fun createFromParcel(source: Parcel): LastModel {
            // Reads exactly one int, matching the single write in writeToParcel.
            return LastModel(source.readInt())
        }

        override fun newArray(size: Int): Array<LastModel?> {
            return arrayOfNulls(size)
        }

    }

}
