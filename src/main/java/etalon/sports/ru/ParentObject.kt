package etalon.sports.ru

import android.os.Parcel
import android.os.Parcelable

/**
 * The object a comment was written under (news, blog post or chat): its id, title and type.
 */
data class ParentObject(
    val id: String?,
    val title: String?,
    val type: ObjectType?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeParcelable(type, flags)
    }

    companion object CREATOR : Parcelable.Creator<ParentObject> {
        override fun createFromParcel(parcel: Parcel) = ParentObject(
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(ObjectType::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<ParentObject?> = arrayOfNulls(size)
    }
}
