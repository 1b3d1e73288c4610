/*
 * Converts a Player entity into a PlayerViewModel. Null gives null; otherwise PlayerViewMappings
 * uses PlayerViewMapper2 for the logo.
 */
package app.mapper4

import app.mapper.BaseMapper
import entity.Player
import model.PlayerViewModel

class PlayerViewMapper(
    private val mapper: PlayerViewMapper2,
) : BaseMapper<Player, PlayerViewModel>() {
    override fun map(player: Player?): PlayerViewModel? {
        if (player == null) return null
        return PlayerViewMappings.map(player, mapper)
    }
}
