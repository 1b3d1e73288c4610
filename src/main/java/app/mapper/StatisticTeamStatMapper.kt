/*
 * Keeps the logo and kit mappers and passes them, with each non-null team child fragment, to
 * MatchKitMapper to build a StatisticTeamEntity. Null input returns null.
 */
package app.mapper

import app.mapper.BaseMapper
import app.statistic.StatisticTeamEntity
import etalon.sports.ru.fragment.StatTeamChildFragment

class StatisticTeamStatMapper(
    private val logoMapper: LogoMapper,
    private val kitMapper: KitMapper,
) : BaseMapper<StatTeamChildFragment, StatisticTeamEntity>() {
    override fun map(input: StatTeamChildFragment?): StatisticTeamEntity? {
        return input?.let { MatchKitMapper.map(it, logoMapper, kitMapper) }
    }
}
