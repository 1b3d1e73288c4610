/*
 * Maps a TeamStatFragment.Player into a Player entity. Null input yields null; otherwise
 * PlayerEntityMappings copies the fields, using PlayerEntityDataMapper for the avatar.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import entity.Player

class PlayerEntityMapper(
    private val mapper: PlayerEntityDataMapper,
) : BaseMapper<TeamStatFragment.Player, Player>() {
    override fun map(player: TeamStatFragment.Player?): Player? {
        if (player == null) return null
        return PlayerEntityMappings.map(player, mapper)
    }
}
