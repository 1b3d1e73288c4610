/*
 * Builds a Team from a team child fragment, copying id and name and mapping kit, logo and recent
 * form with the caller's three mappers.
 */
package app.mapper

import app.match.Team
import etalon.sports.ru.fragment.StatTeamChildFragment

object TeamMatchesMapper {
    fun map(
        input: StatTeamChildFragment,
        logoMapper: LogoMapper,
        kitMapper: KitMapper,
        lastFiveMapper: LastFiveMapper,
    ): Team {
        return mapInternal(input, logoMapper, kitMapper, lastFiveMapper)
    }

    private fun mapInternal(
        input: StatTeamChildFragment,
        logoMapper: LogoMapper,
        kitMapper: KitMapper,
        lastFiveMapper: LastFiveMapper,
    ): Team {
        // Kit and logo map to null when absent, because both mappers return null for null input.
        val kit = kitMapper.map(input.kit)
        val logo = logoMapper.map(input.logo)
        // A null lastFive is replaced by an empty list through orEmpty, so mapList always receives
        // a list and never null.
        val form = lastFiveMapper.mapList(input.lastFive?.toList().orEmpty())
        return Team(id = input.id, name = input.name, logo = logo, kit = kit, lastFive = form)
    }
}
