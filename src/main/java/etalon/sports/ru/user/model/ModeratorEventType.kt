/*
 * Moderator event kinds, each carrying a lowercase string value.
 */
package etalon.sports.ru.user.model

/**
 * Тип события модератора
 */

enum class ModeratorEventType(val value: String) {
    MODERATOR_NEWS("moderator_news"),
    MODERATOR_COMMENT("moderator_comment");

}
