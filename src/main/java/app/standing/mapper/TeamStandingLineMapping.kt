/*
 * Converts one standings row entity into a TeamStandingLineModel, copying rank, match counts,
 * goals, points and current outcome unchanged and mapping the team with TeamMapper.
 */
package app.standing.mapper

import app.model.standings.TeamStandingLineEntity
import etalon.sports.ru.standing.model.TeamModel
import etalon.sports.ru.standing.model.TeamStandingLineModel

internal object TeamStandingLineMapping {

    fun map(team: TeamStandingLineEntity, teamMapper: TeamMapper): TeamStandingLineModel =
        mapTeamStandingLine(team, teamMapper)

    /**
     * The mapped team is cast to TeamModel, so teamMapper.mapItem must return a non-null TeamModel
     * here or the cast throws.
     */
    private fun mapTeamStandingLine(team: TeamStandingLineEntity, teamMapper: TeamMapper): TeamStandingLineModel =
        TeamStandingLineModel(
            rank = team.rank,
            played = team.played,
            win = team.win,
            draw = team.draw,
            loss = team.loss,
            goalsFor = team.goalsFor,
            goalsAgainst = team.goalsAgainst,
            points = team.points,
            currentOutcome = team.currentOutcome,
            team = teamMapper.mapItem(team.team) as TeamModel
        )
}
