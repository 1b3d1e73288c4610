/*
 * Possible results of a match, with UNKNOWN when none applies.
 */
package etalon.sports.ru.player.model

enum class MatchOutcome { AWAY, DRAW, HOME, UNKNOWN }
