/*
 * Wraps a Lineup with event data, a substitution kind and a team flag, each of which has a
 * default.
 */
package etalon.sports.ru.match.item.lineup

import lineup.Lineup

internal data class MatchLineupModel(
    val lineup: Lineup,
    val event: MatchLineupEventModel = MatchLineupEventModel(),
    val substitution: SubstitutionKind = SubstitutionKind.SUB,
    val isTeam: Boolean = false
)
