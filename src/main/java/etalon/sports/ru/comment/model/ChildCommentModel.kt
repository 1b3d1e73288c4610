/*
 * Holds one reply comment and moves it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the twelve constructor values in the same order and
 * encoding. equals, hashCode and toString cover that same set of twelve values. The timestamp and
 * rating members of the Comment interface read from time and likesCount and add no state of their
 * own.
 */
package etalon.sports.ru.comment.model

import android.os.Parcel
import android.os.Parcelable
import app.comment2.Comment
import etalon.sports.ru.ObjectType
import etalon.sports.ru.user.model.UserModel
import reaction.UserReaction

class ChildCommentModel(
    override val id: String,
    override val newsId: String,
    override val objectType: ObjectType,
    val time: Long,
    override var text: String,
    override val user: UserModel,
    var likesCount: Int,
    val parentId: String,
    val threadId: String,
    override var userReaction: UserReaction,
    var isEdited: Boolean,
    val isDeleted: Boolean
) : Parcelable, Comment {

    /**
     * Exposes time under the Comment name, with no second field to keep in sync.
     */
    override val timestamp: Long get() = time

    /**
     * Reads and writes likesCount directly, so setting rating to 5 also makes likesCount 5, and
     * the change shows in equals, hashCode and the parcel.
     */
    override var rating: Int
        get() = likesCount
        set(value) { likesCount = value }

    /**
     * Left out of the parcel, equals and hashCode, so an unparceled copy starts as false and two
     * comments that differ only here compare equal.
     */
    override var isHidden: Boolean = false

    override fun describeContents() = 0

    /**
     * The order of these writes is the order createFromParcel reads in; adding or reordering a
     * write without the matching read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(newsId)
            writeParcelable(objectType, flags)
            writeLong(time)
            writeString(text)
            writeParcelable(user, flags)
            writeInt(likesCount)
            writeString(parentId)
            writeString(threadId)
            // Stored as the enum constant's name; reading it back uses valueOf, which throws if
            // the name is not a UserReaction constant.
            writeString(userReaction.name)
            // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any
            // nonzero value as true.
            writeInt(if (isEdited) 1 else 0)
            writeInt(if (isDeleted) 1 else 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChildCommentModel) return false

        if (id != other.id) return false
        if (newsId != other.newsId) return false
        if (objectType != other.objectType) return false
        if (time != other.time) return false
        if (text != other.text) return false
        if (user != other.user) return false
        if (likesCount != other.likesCount) return false
        if (parentId != other.parentId) return false
        if (threadId != other.threadId) return false
        if (userReaction != other.userReaction) return false
        if (isEdited != other.isEdited) return false
        if (isDeleted != other.isDeleted) return false

        return true
    }

    override fun toString(): String {
        return "ChildCommentModel(id=$id, newsId=$newsId, objectType=$objectType, time=$time, text=$text, user=$user, likesCount=$likesCount, parentId=$parentId, threadId=$threadId, userReaction=$userReaction, isEdited=$isEdited, isDeleted=$isDeleted)"
    }

    /**
     * Uses the same fields as equals with the 31 multiplier, so equal objects get equal hashes;
     * each boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + newsId.hashCode()
        result = 31 * result + objectType.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + likesCount
        result = 31 * result + parentId.hashCode()
        result = 31 * result + threadId.hashCode()
        result = 31 * result + userReaction.hashCode()
        result = 31 * result + (if (isEdited) 1 else 0)
        result = 31 * result + (if (isDeleted) 1 else 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<ChildCommentModel> {
        /**
         * The non-null assertions make a parcel with a missing string or parcelable throw instead
         * of building a partial comment.
         */
        override fun createFromParcel(parcel: Parcel): ChildCommentModel {
            parcel.run {
                return ChildCommentModel(
                    readString()!!,
                    readString()!!,
                    readParcelable<ObjectType>(ChildCommentModel::class.java.classLoader)!!,
                    readLong(),
                    readString()!!,
                    readParcelable<UserModel>(ChildCommentModel::class.java.classLoader)!!,
                    readInt(),
                    readString()!!,
                    readString()!!,
                    UserReaction.valueOf(readString()!!),
                    readInt() != 0,
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<ChildCommentModel?> {
            return arrayOfNulls(size)
        }
    }
}
