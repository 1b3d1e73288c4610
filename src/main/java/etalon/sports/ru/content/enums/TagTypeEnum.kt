package etalon.sports.ru.content.enums

import android.os.Parcel
import android.os.Parcelable

/**
 * The kind of object a tag stands for; [code] is its name in the GraphQL schema.
 */
enum class TagTypeEnum(val code: String) : Parcelable {
    PLAYER("player"), TEAM("team"), TOURNAMENT("tournament"), NONE("");

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TagTypeEnum> {
        override fun createFromParcel(parcel: Parcel): TagTypeEnum = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<TagTypeEnum?> = arrayOfNulls(size)
    }
}
