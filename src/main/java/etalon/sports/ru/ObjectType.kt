package etalon.sports.ru

import android.os.Parcel
import android.os.Parcelable

/** The kind of object a comment, reaction or notification points at. */
enum class ObjectType : Parcelable {
    NEWS, BLOGPOST, CHAT, COMMENT, UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObjectType> {
            override fun createFromParcel(source: Parcel): ObjectType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<ObjectType?> = arrayOfNulls(size)
        }

        /** A name that is no ObjectType gives UNKNOWN. */
        fun Result<ObjectType>.getOrUnknown(): ObjectType = getOrDefault(UNKNOWN)
    }
}
