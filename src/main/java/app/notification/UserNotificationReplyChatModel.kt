/*
 * Notification for a reply in chat that wraps the ChatMessage; kind is fixed as "reply_chat".
 */
package app.notification

import etalon.sports.ru.chat.domain.model.ChatMessage

data class UserNotificationReplyChatModel(
    override val id: String,
    override val watchedAt: Long?,
    val chatMessage: ChatMessage,
) : UserNotification {
    override val kind: String
        get() = "reply_chat"
}
