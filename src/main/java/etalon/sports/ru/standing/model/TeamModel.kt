/*
 * Flattens a team, with its two LogoModel values and its list of LastModel entries, into a Parcel
 * and rebuilds it in the same field order. Nested models are written inline rather than as
 * Parcelable objects, so reading must call their createFromParcel in exactly the write order.
 */
package etalon.sports.ru.standing.model

import android.os.Parcel
import android.os.Parcelable

data class TeamModel(
    val id: String,
    val name: String,
    val logo: LogoModel,
    val kit: LogoModel,
    val lastFiveList: List<LastModel>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        logo.writeToParcel(out, flags)
        kit.writeToParcel(out, flags)
        // The count prefix tells createFromParcel how many LastModel entries follow; a list of 5
        // writes 5, then five ints.
        out.writeInt(lastFiveList.size)
        lastFiveList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TeamModel> {
        override fun createFromParcel(parcel: Parcel): TeamModel {
            return TeamModel(
                parcel.readString()!!,
                parcel.readString()!!,
                LogoModel.createFromParcel(parcel),
                LogoModel.createFromParcel(parcel),
                mutableListOf<LastModel>().apply {
                    repeat(times = parcel.readInt()) {
                        add(LastModel.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TeamModel?> {
            return arrayOfNulls(size)
        }
    }

}
