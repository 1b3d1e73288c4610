/*
 * Enumerates the notification kinds: reactions, comment replies, plain comments, and an UNKNOWN
 * value.
 */
package etalon.sports.ru.user.ui.authorized

enum class NotificationType {
    REACTION,
    COMMENT_REPLY,
    COMMENT,
    UNKNOWN
}
