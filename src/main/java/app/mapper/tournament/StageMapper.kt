/*
 * Converts a StatTeamFragment.Season into a StatisticSeasonEntity and returns null for null input,
 * forwarding TournamentMapper and GroupMapper to the mapTo extension.
 */
package app.mapper.tournament

import app.model.statistics.StatisticSeasonEntity
import etalon.sports.ru.fragment.StatTeamFragment
import app.mapper.BaseMapper

class StageMapper(
    private val tournamentMapper: TournamentMapper,
    private val standingMapper: GroupMapper,
) : BaseMapper<StatTeamFragment.Season, StatisticSeasonEntity>() {
    override fun map(data: StatTeamFragment.Season?) = data?.mapTo(
        tournamentMapper,
        standingMapper,
    )
}
