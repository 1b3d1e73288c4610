/*
 * Holds a top-level comment with its inline replies as a list of ChildCommentModel, plus display
 * state such as the divider flag and an optional parent object, and moves it through a Parcel.
 * writeToParcel writes a count and then calls each reply's writeToParcel directly.
 * createFromParcel reads that count and calls ChildCommentModel.CREATOR that many times, so both
 * sides must keep the same order. Equality comes from the data class's generated equals over the
 * constructor values, while hashCode is written by hand over the same values.
 */
package etalon.sports.ru.comment.model

import android.os.Parcel
import android.os.Parcelable
import app.comment2.Comment
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ParentObject
import etalon.sports.ru.user.model.UserModel
import reaction.UserReaction

data class CommentModel(
    override val id: String,
    override val newsId: String,
    override val objectType: ObjectType,
    val time: Long,
    override var text: String,
    override val user: UserModel,
    var likesCount: Int,
    val threadCommentsCount: Int,
    val childCommentList: List<ChildCommentModel> = emptyList(),
    override var userReaction: UserReaction,
    val threadId: String? = null,
    var isEdited: Boolean,
    val isDeleted: Boolean,
    var withDivider: Boolean = true,
    val parentObject: ParentObject? = null
) : Parcelable, Comment, etalon.sports.ru.base.MessageModel {

    override val timestamp: Long get() = time

    override var rating: Int
        get() = likesCount
        set(value) { likesCount = value }

    /**
     * Declared in the body, so the generated equals, copy and the parcel all leave it out; a
     * copied or unparceled instance starts as false.
     */
    override var isHidden: Boolean = false

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(newsId)
            writeParcelable(objectType, flags)
            writeLong(time)
            writeString(text)
            writeParcelable(user, flags)
            writeInt(likesCount)
            writeInt(threadCommentsCount)

            // Writes a count and then each reply's raw fields, with none of the class-name header
            // that writeParcelable would add; two replies give 2 followed by two ChildCommentModel
            // records back to back.
            writeInt(childCommentList.size)
            childCommentList.forEach {
                it.writeToParcel(this, flags)
            }

            writeString(userReaction.name)
            // May be null; writeString records the null and readString returns it.
            writeString(threadId)
            writeInt(if (isEdited) 1 else 0)
            writeInt(if (isDeleted) 1 else 0)
            writeInt(if (withDivider) 1 else 0)

            // Nullable; writeParcelable stores a null marker, and the matching read returns null
            // because it has no !! like the required fields.
            writeParcelable(parentObject, flags)
        }
    }

    /**
     * Covers all fifteen constructor values, the same ones the generated equals compares; a null
     * threadId or parentObject adds 0, and each true flag adds 1.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + newsId.hashCode()
        result = 31 * result + objectType.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + likesCount
        result = 31 * result + threadCommentsCount
        result = 31 * result + childCommentList.hashCode()
        result = 31 * result + userReaction.hashCode()
        result = 31 * result + (threadId?.hashCode() ?: 0)
        result = 31 * result + (if (isEdited) 1 else 0)
        result = 31 * result + (if (isDeleted) 1 else 0)
        result = 31 * result + (if (withDivider) 1 else 0)
        result = 31 * result + (parentObject?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<CommentModel> {
        override fun createFromParcel(parcel: Parcel): CommentModel {
            parcel.run {
                val id = readString()!!
                val newsId = readString()!!
                val objectType = readParcelable<ObjectType>(CommentModel::class.java.classLoader)!!
                val time = readLong()
                val text = readString()!!
                val user = readParcelable<UserModel>(CommentModel::class.java.classLoader)!!
                val likesCount = readInt()
                val threadCommentsCount = readInt()
                // Read before the loop, and the replies must be read before userReaction because
                // they sit between threadCommentsCount and the reaction in the stream.
                val childCommentCount = readInt()
                // Sized to the stored count; a count of 0 gives an empty list and skips the loop.
                val list = ArrayList<ChildCommentModel>(childCommentCount)
                for (i in 0 until childCommentCount) {
                    list.add(i, ChildCommentModel.CREATOR.createFromParcel(this))
                }
                val userReaction = UserReaction.valueOf(readString()!!)
                val threadId = readString()
                val isEdited = readInt() != 0
                val isDeleted = readInt() != 0
                val withDivider = readInt() != 0
                val parentObject = readParcelable<ParentObject>(CommentModel::class.java.classLoader)

                // Positional arguments follow the constructor order, so the divider flag and
                // parent object read from the parcel replace their defaults.
                return CommentModel(
                    id, newsId, objectType, time, text, user, likesCount, threadCommentsCount, list, userReaction,
                    threadId, isEdited, isDeleted, withDivider, parentObject
                )
            }
        }

        override fun newArray(size: Int): Array<CommentModel?> {
            return arrayOfNulls(size)
        }
    }
}
