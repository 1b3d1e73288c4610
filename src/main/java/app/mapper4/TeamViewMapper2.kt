/*
 * Wraps mapTeamView as a BaseMapper producing standings rows, so null teams give null.
 */
package app.mapper4

import app.mapper.BaseMapper
import domain.TeamDomain
import presentation.StandingsRow

class TeamViewMapper2 : BaseMapper<TeamDomain, StandingsRow>() {
    override fun map(team: TeamDomain?): StandingsRow? = team?.mapTeamView()
}
