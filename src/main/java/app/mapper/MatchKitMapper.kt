/*
 * Builds a StatisticTeamEntity from a team child fragment. The id is copied directly, and logo and
 * kit go through the caller's LogoMapper and KitMapper. Both of those return null for null input,
 * so a team lacking a logo or kit still maps, with that field left null.
 */
package app.mapper

import app.statistic.StatisticTeamEntity
import etalon.sports.ru.fragment.StatTeamChildFragment

object MatchKitMapper {
    fun map(
        fragment: StatTeamChildFragment,
        logoMapper: LogoMapper,
        kitMapper: KitMapper,
    ): StatisticTeamEntity {
        return mapInternal(fragment, logoMapper, kitMapper)
    }

    private fun mapInternal(
        fragment: StatTeamChildFragment,
        logoMapper: LogoMapper,
        kitMapper: KitMapper,
    ): StatisticTeamEntity {
        return StatisticTeamEntity(
            id = fragment.id,
            logo = logoMapper.map(fragment.logo),
            kit = kitMapper.map(fragment.kit),
        )
    }
}
