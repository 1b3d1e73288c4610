/*
 * Builds a player career model from a career entity.
 */
package app.player.mapper

import app.entity.PlayerCareerEntity
import etalon.sports.ru.player.model.PlayerCareerModel

fun PlayerCareerEntity.map(teamDataMapper: TeamMapper, loanMapper: TeamLoanMapper, statisticMapper: StatisticBaseMapper): PlayerCareerModel =
    build(teamDataMapper, loanMapper, statisticMapper)

/**
 * Nested parts go through mapEntity; both loan directions, in and out, share one loan mapper,
 * while jerseyNumber and active are assigned directly.
 */
private fun PlayerCareerEntity.build(teamDataMapper: TeamMapper, loanMapper: TeamLoanMapper, statisticMapper: StatisticBaseMapper): PlayerCareerModel =
    PlayerCareerModel(
        team = teamDataMapper.mapEntity(team),
        jerseyNumber = jerseyNumber,
        teamLoanIn = loanMapper.mapEntity(teamLoanIn),
        teamLoanOut = loanMapper.mapEntity(teamLoanOut),
        statistic = statisticMapper.mapEntity(statistic),
        active = active
    )
