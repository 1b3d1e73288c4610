/*
 * Notification that a user liked a chat message; kind is the constant "like_chat".
 */
package app.notification

import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.user.model.UserModel

data class UserNotificationLikeChatModel(
    override val id: String,
    override val watchedAt: Long?,
    val chatMessage: ChatMessage,
    val userLike: UserModel,
) : UserNotification {
    /**
     * Outside the constructor, so equals and copy do not include it.
     */
    override val kind: String
        get() = "like_chat"
}
