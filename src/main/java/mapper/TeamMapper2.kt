/*
 * Holds the logo and career mappers that the player conversion needs and exposes that conversion
 * as a BaseMapper.
 */
package mapper

import etalon.sports.ru.fragment.StatPlayerFragment
import app.mapper.BaseMapper
import app.match.model.PlayerRef

class TeamMapper2(
    private val logoMapper: LogoMapper,
    private val careersMapper: TeamCareerMapper
): BaseMapper<StatPlayerFragment, PlayerRef>() {
    /**
     * Returns null for a null fragment. Otherwise it delegates to toTeam with the stored mappers.
     */
    override fun map(statPlayerFragment: StatPlayerFragment?): PlayerRef? {
        if (statPlayerFragment == null) return null
        return statPlayerFragment.toTeam(
            logoMapper, careersMapper
        )
    }
}
