/*
 * Copies one team's match counters (offsides, shots, corners, fouls, cards, missed penalties and
 * possession) into a StatisticTeamMatchEntity.
 */
package app.mapper

import app.statistic.StatisticTeamMatchEntity
import etalon.sports.ru.fragment.StatTeamMatchStatFragment

object StatisticTeamStatsEntityMapper {
    fun map(it: StatTeamMatchStatFragment): StatisticTeamMatchEntity {
        return mapInternal(it)
    }

    private fun mapInternal(it: StatTeamMatchStatFragment): StatisticTeamMatchEntity {
        // Every field falls back to 0 when the fragment lacks it, so the entity holds no null
        // stats. A missing value and a real zero then look the same: offsides null and offsides 0
        // both become 0.
        return StatisticTeamMatchEntity(
            offsides = it.offsides ?: 0,
            shotsOnTarget = it.shotsOnTarget ?: 0,
            shotsOffTarget = it.shotsOffTarget ?: 0,
            cornerKicks = it.cornerKicks ?: 0,
            fouls = it.fouls ?: 0,
            yellowCards = it.yellowCards ?: 0,
            redCards = it.redCards ?: 0,
            penaltiesMissed = it.penaltiesMissed ?: 0,
            ballPossession = it.ballPossession ?: 0,
        )
    }
}
