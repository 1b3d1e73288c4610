/*
 * Makes a single string, main, Parcelable; TeamModel writes two of these inline, for logo and kit,
 * through writeToParcel and createFromParcel.
 */
package etalon.sports.ru.standing.model

import android.os.Parcel
import android.os.Parcelable

data class LogoModel(val main: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(main)
    }

    companion object CREATOR : Parcelable.Creator<LogoModel> {
        override fun createFromParcel(parcel: Parcel): LogoModel {
            // The !! throws if this parcel position holds null.
            return LogoModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LogoModel?> {
            return arrayOfNulls(size)
        }
    }

}
