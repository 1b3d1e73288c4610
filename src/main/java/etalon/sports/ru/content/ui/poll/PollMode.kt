/*
 * Display modes for a poll option view, where DEFAULT means no result bar or percent label is
 * shown.
 */
package etalon.sports.ru.content.ui.poll

enum class PollMode {
    DEFAULT,
    ACTIVE,
    INACTIVE,
    WAITING
}
