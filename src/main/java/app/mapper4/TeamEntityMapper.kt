/*
 * Maps a tournament fragment to a Team entity that holds only its id; null input yields null, and
 * other input goes to TeamMappings.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import entity.Team

class TeamEntityMapper :
    BaseMapper<TeamStatFragment.Tournament, Team>() {
    override fun map(tournament: TeamStatFragment.Tournament?): Team? {
        if (tournament == null) return null
        return TeamMappings.map(tournament)
    }
}
