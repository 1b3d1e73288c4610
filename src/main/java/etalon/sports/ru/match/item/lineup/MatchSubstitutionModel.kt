/*
 * Data for one substitution row, rendered by SubstitutionViewHolder.
 */
package etalon.sports.ru.match.item.lineup

import lineup.Lineup

data class MatchSubstitutionModel(
    val time: Int,
    val lineup: Lineup,
    val event: MatchLineupEventModel,
    val isTeam: Boolean
)
