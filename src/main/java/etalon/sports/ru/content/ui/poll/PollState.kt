/*
 * Three poll states that match the non-default values of PollMode.
 */
package etalon.sports.ru.content.ui.poll

enum class PollState {
    ACTIVE,
    INACTIVE,
    WAITING
}
