/*
 * Lists the possible results of a match: away, draw, home, or unknown.
 */
package etalon.sports.ru.team

enum class MatchOutcome {

    AWAY,

    DRAW,

    HOME,

    UNKNOWN

}
