/*
 * Copies the counters of one standings row (rank, played, win, draw, loss, goals, points) and
 * current_outcome into a TeamStandingLineEntity, and maps the row's team.
 */
package app.standing.mapper

import app.model.standings.TeamStandingLineEntity
import etalon.sports.ru.fragment.StatTeamStandingLine

internal object TeamLineMapping {

    fun map(line: StatTeamStandingLine, teamMapper: StandingMapper): TeamStandingLineEntity =
        mapTeamStandingLine(line, teamMapper)

    /**
     * The team is reached through its statTeamStandingFragment and passed to
     * StandingMapper.mapItem, which produces the row's team field.
     */
    private fun mapTeamStandingLine(line: StatTeamStandingLine, teamMapper: StandingMapper): TeamStandingLineEntity =
        TeamStandingLineEntity(
            rank = line.rank,
            played = line.played,
            win = line.win,
            draw = line.draw,
            loss = line.loss,
            goalsFor = line.goalsFor,
            goalsAgainst = line.goalsAgainst,
            points = line.points,
            currentOutcome = line.current_outcome,
            team = teamMapper.mapItem(line.team.fragments.statTeamStandingFragment)
        )
}
