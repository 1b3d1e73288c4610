/*
 * Builds a StatisticSeasonEntity from a fragment Season, with TournamentMapper converting the
 * tournament and GroupMapper converting the team standing.
 */
package app.mapper.tournament

import app.model.statistics.StatisticSeasonEntity
import etalon.sports.ru.fragment.StatTeamFragment

fun StatTeamFragment.Season.mapTo(
    tournamentMapper: TournamentMapper,
    standingMapper: GroupMapper,
): StatisticSeasonEntity = toEntity(tournamentMapper, standingMapper)

private fun StatTeamFragment.Season.toEntity(
    tournamentMapper: TournamentMapper,
    standingMapper: GroupMapper,
): StatisticSeasonEntity {
    // The season data lives in the nested season fragment
    val season = fragments.statSeasonFragment
    // Each constructor argument is read from the nested statSeasonFragment and none from the
    // Season wrapper, so this mapping follows any change to that fragment's fields.
    return StatisticSeasonEntity(
        season.id,
        season.name,
        tournamentMapper.mapNotNull(season.tournament),
        standingMapper.mapNotNull(season.teamStanding),
    )
}
