/*
 * Converts a team logo fragment into a PlayerPhoto with the logo's main value as its url. This is
 * the same shape KitEntityMapper produces for kits.
 */
package app.mapper

import app.match.PlayerPhoto
import etalon.sports.ru.fragment.StatTeamChildFragment

object LogoEntityMapper {
    fun map(logo: StatTeamChildFragment.Logo): PlayerPhoto {
        return mapInternal(logo)
    }

    private fun mapInternal(logo: StatTeamChildFragment.Logo): PlayerPhoto = PlayerPhoto(
        url = logo.main,
    )
}
