/*
 * The two outcomes an invite card can be in.
 */
package etalon.sports.ru.experimental.invite

enum class InviteState {
    POSITIVE,
    NEGATIVE
}
