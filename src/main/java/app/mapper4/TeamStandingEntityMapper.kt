/*
 * Converts a team standing fragment into a GroupDomain by calling mapGroup on it with
 * TeamEntityDataMapper; a null standing returns null.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import domain.GroupDomain

class TeamStandingEntityMapper(
    private val teamStandingLineEntityDataMapper: TeamEntityDataMapper,
) : BaseMapper<TeamStatFragment.TeamStanding, GroupDomain>() {

    override fun map(teamStanding: TeamStatFragment.TeamStanding?): GroupDomain? {
        if (teamStanding == null) return null
        return teamStanding.mapGroup(teamStandingLineEntityDataMapper)
    }
}
