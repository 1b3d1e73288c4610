/*
 * Copies the player's id and names into a PlayerViewModel, renaming playerName to name, and
 * converts the logo into logoSummary through PlayerViewMapper2.mapNonNull.
 */
package app.mapper4

import entity.Player
import model.PlayerViewModel

internal object PlayerViewMappings {

    fun map(
        player: Player,
        logoViewMapper: PlayerViewMapper2,
    ): PlayerViewModel {
        return PlayerViewModel(
            playerId = player.playerId,
            name = player.playerName,
            firstName = player.firstName,
            lastName = player.lastName,
            logoSummary = logoViewMapper.mapNonNull(player.logo),
        )
    }
}
