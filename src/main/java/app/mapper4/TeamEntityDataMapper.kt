/*
 * Wraps mapTeam as a BaseMapper over standing total rows, so null rows give null.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import domain.TeamDomain

class TeamEntityDataMapper : BaseMapper<TeamStatFragment.Total, TeamDomain>() {
    override fun map(total: TeamStatFragment.Total?): TeamDomain? = total?.mapTeam()
}
