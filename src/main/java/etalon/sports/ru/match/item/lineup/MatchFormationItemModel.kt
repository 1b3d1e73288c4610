/*
 * One formation row: its players, or null, and whether to tint it as a substitution row.
 */
package etalon.sports.ru.match.item.lineup

internal data class MatchFormationItemModel(val playerList: List<MatchLineupModel>?, val isSubstitution: Boolean = false)
