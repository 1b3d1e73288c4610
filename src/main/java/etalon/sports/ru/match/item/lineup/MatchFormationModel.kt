/*
 * A team name paired with its formation text; neither value may be null.
 */
package etalon.sports.ru.match.item.lineup

data class MatchFormationModel(val team: String, val formation: String)
