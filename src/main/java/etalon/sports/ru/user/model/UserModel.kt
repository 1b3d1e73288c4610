package etalon.sports.ru.user.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Another user as shown beside a comment, message or post.
 */
data class UserModel(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val banIconRes: Int,
    val roleIconRes: Int,
    val daysRegistered: Int,
    val roles: List<UserRole>,
    val banned: UserBan?
) : Parcelable {

    /** Shown while the avatar loads, or when the user has none (comment, question and card rows). */
    val avatarPlaceholder: Int get() = resources.AppImageResources.placeholderAvatar
    val placeholderRes: Int get() = avatarPlaceholder
    val nickname: String get() = name
    /** The key a notification row opens the profile by (UserActivity takes the user id). */
    val login: String get() = id
    val isModerator: Boolean get() = roles.any { it.id == ModeratorEventType.MODERATOR_COMMENT.value }

    override fun describeContents() = 0

    /**
     * Comment models carry their author in a parcel (CommentModel, ChildCommentModel).
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(avatarUrl)
        out.writeInt(banIconRes)
        out.writeInt(roleIconRes)
        out.writeInt(daysRegistered)
        out.writeStringList(roles.map { it.id })
        out.writeString(banned?.type?.name)
        out.writeInt(if (banned?.value == null) 0 else 1)
        out.writeString(banned?.value?.until)
    }

    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel = parcel.run {
            UserModel(
                readString()!!, readString()!!, readString(), readInt(), readInt(), readInt(),
                ArrayList<String>().also { readStringList(it) }.map { UserRole(it) },
                readString()?.let { type ->
                    val hasValue = readInt() != 0
                    UserBan(BanType.valueOf(type), readString().let { if (hasValue) BanTimeType(it) else null })
                } ?: run { readInt(); readString(); null }
            )
        }

        override fun newArray(size: Int): Array<UserModel?> = arrayOfNulls(size)
    }
}
