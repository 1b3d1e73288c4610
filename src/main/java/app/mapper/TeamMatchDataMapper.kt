/*
 * Keeps the logo, kit and last-five mappers and hands them, with each non-null team child
 * fragment, to TeamMatchesMapper to produce a Team. Null input returns null.
 */
package app.mapper

import app.mapper.BaseMapper
import app.match.Team
import etalon.sports.ru.fragment.StatTeamChildFragment

class TeamMatchDataMapper(
    private val logoMapper: LogoMapper,
    private val kitMapper: KitMapper,
    private val lastFiveMapper: LastFiveMapper,
) : BaseMapper<StatTeamChildFragment, Team>() {
    override fun map(input: StatTeamChildFragment?): Team? {
        return input?.let { TeamMatchesMapper.map(it, logoMapper, kitMapper, lastFiveMapper) }
    }
}
