/*
 * Maps a SideFragment team into a Match entity, returning null for null input; MatchMappings
 * converts the team's images with PlayerEntityDataMapper.
 */
package app.mapper4

import etalon.sports.ru.fragment.SideFragment
import app.mapper.BaseMapper
import entity.Match

class MatchEntityMapper(
    private val logoMapper: PlayerEntityDataMapper
) : BaseMapper<SideFragment.Team, Match>() {
    override fun map(team: SideFragment.Team?): Match? {
        if (team == null) return null
        return MatchMappings.map(team, logoMapper)
    }
}
