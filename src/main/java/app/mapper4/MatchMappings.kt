/*
 * Copies a side team's id and name into a Match and converts both its logo and its kit image
 * fragments with the same PlayerEntityDataMapper.
 */
package app.mapper4

import etalon.sports.ru.fragment.SideFragment
import entity.Match

internal object MatchMappings {

    fun map(
        team: SideFragment.Team,
        logoMapper: PlayerEntityDataMapper,
    ): Match {
        return Match(
            matchId = team.id,
            name = team.name,
            logo = logoMapper.mapNonNull(team.logo.fragments.logoFragment),
            kit = logoMapper.mapNonNull(team.kit.fragments.logoFragment)
        )
    }
}
