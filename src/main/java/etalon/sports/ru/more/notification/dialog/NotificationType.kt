/*
 * Lists four notification categories as enum constants: news, match, comment and chat.
 */
package etalon.sports.ru.more.notification.dialog

enum class NotificationType {
    NEWS,
    MATCH,
    COMMENT,
    CHAT
}
