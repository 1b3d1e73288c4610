/*
 * Converts a team kit fragment into a PlayerPhoto whose url is the kit's main value. The public
 * map only forwards to the private builder.
 */
package app.mapper

import app.match.PlayerPhoto
import etalon.sports.ru.fragment.StatTeamChildFragment

object KitEntityMapper{

    fun map(input: StatTeamChildFragment.Kit): PlayerPhoto {
        return mapInternal(input)
    }

    private fun mapInternal(input: StatTeamChildFragment.Kit): PlayerPhoto {
        return PlayerPhoto(url = input.main)
    }

}
