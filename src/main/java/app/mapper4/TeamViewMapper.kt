/*
 * Converts a Team entity into a TeamViewModel through TeamViewMappings, returning null for null
 * input.
 */
package app.mapper4

import app.mapper.BaseMapper
import entity.Team
import model.TeamViewModel

class TeamViewMapper :
    BaseMapper<Team, TeamViewModel>() {
    override fun map(team: Team?): TeamViewModel? {
        if (team == null) return null
        return TeamViewMappings.map(team)
    }
}
