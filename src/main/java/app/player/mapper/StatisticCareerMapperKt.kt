/*
 * Builds a career statistic model from its entity.
 */
package app.player.mapper

import app.entity.StatisticCareerEntity
import etalon.sports.ru.player.model.StatisticCareerModel

fun StatisticCareerEntity.map(teamDataMapper: TeamMapper, playerMapper: TeamPlayerMapper, loanMapper: TeamLoanMapper): StatisticCareerModel =
    build(teamDataMapper, playerMapper, loanMapper)

/**
 * Team and both loan fields use mapEntity, with one loan mapper serving in and out, while the
 * player uses mapItem and jerseyNumber is assigned directly.
 */
private fun StatisticCareerEntity.build(teamDataMapper: TeamMapper, playerMapper: TeamPlayerMapper, loanMapper: TeamLoanMapper): StatisticCareerModel =
    StatisticCareerModel(
        team = teamDataMapper.mapEntity(team),
        jerseyNumber = jerseyNumber,
        teamLoanIn = loanMapper.mapEntity(teamLoanIn),
        teamLoanOut = loanMapper.mapEntity(teamLoanOut),
        player = playerMapper.mapItem(player)
    )
