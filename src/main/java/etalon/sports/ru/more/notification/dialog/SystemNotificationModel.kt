/*
 * Holds mutable on/off switches for news, match, comment and chat notifications, plus a changed
 * flag, a session count and a time value, and can travel in a Parcel. The private constructor
 * properties are reached only through explicit getter/setter pairs. Because they are vars in a
 * data class, equals and hashCode follow their current values, so any setter call changes the
 * hash. writeToParcel and CREATOR must keep the same field order.
 */
package etalon.sports.ru.more.notification.dialog

import android.os.Parcel
import android.os.Parcelable

@Suppress("DEPRECATION")
data class SystemNotificationModel(
    private var newsNotification: Boolean = false,
    private var matchNotification: Boolean = false,
    private var commentNotification: Boolean = false,
    private var chatNotification: Boolean = false,
    private var isChanged: Boolean = false,
    private var numberOfSession: Int = 0,
    private var time: Long = 0
) : Parcelable {

    fun isChanged(): Boolean {
        return isChanged
    }

    fun setChanged(changed: Boolean) {
        isChanged = changed
    }

    fun getNewsNotification(): Boolean {
        return newsNotification
    }

    fun setNewsNotification(isNewsNotification: Boolean) {
        this.newsNotification = isNewsNotification
    }

    fun getMatchNotification(): Boolean {
        return matchNotification
    }

    fun setMatchNotification(matchNotification: Boolean) {
        this.matchNotification = matchNotification
    }

    fun getCommentNotification(): Boolean {
        return commentNotification
    }

    fun setCommentNotification(isCommentNotification: Boolean) {
        this.commentNotification = isCommentNotification
    }

    fun getChatNotification(): Boolean {
        return chatNotification
    }

    fun setChatNotification(isChatNotification: Boolean) {
        this.chatNotification = isChatNotification
    }

    fun getNumberOfSession(): Int {
        return numberOfSession
    }

    fun setNumberOfSession(numberOfSession: Int) {
        this.numberOfSession = numberOfSession
    }

    fun getTime(): Long {
        return time
    }

    fun setTime(time: Long) {
        this.time = time
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each boolean as int 1 or 0, in declaration order: five flags, then numberOfSession,
     * then time as a long.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(if (newsNotification) 1 else 0)
            writeInt(if (matchNotification) 1 else 0)
            writeInt(if (commentNotification) 1 else 0)
            writeInt(if (chatNotification) 1 else 0)
            writeInt(if (isChanged) 1 else 0)
            writeInt(numberOfSession)
            writeLong(time)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SystemNotificationModel> {
            // Reads back in the same order as writeToParcel, and any nonzero int becomes true. For
            // example, a parcel holding 1, 0, 0, 1, 0, 3, 500 yields news and chat on, everything
            // else off, numberOfSession 3 and time 500.
            override fun createFromParcel(source: Parcel): SystemNotificationModel {
                return SystemNotificationModel(
                    newsNotification = source.readInt() != 0,
                    matchNotification = source.readInt() != 0,
                    commentNotification = source.readInt() != 0,
                    chatNotification = source.readInt() != 0,
                    isChanged = source.readInt() != 0,
                    numberOfSession = source.readInt(),
                    time = source.readLong()
                )
            }

            // The array is all nulls; the framework fills it.
            override fun newArray(size: Int): Array<SystemNotificationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
