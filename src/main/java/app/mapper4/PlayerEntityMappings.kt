/*
 * Copies the fragment player's id, name, first name and last name straight into a Player, and
 * turns its avatar logo fragment into the entity's logo through PlayerEntityDataMapper.mapNonNull.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import entity.Player

internal object PlayerEntityMappings {

    fun map(
        player: TeamStatFragment.Player,
        logoMapper: PlayerEntityDataMapper,
    ): Player {
        return Player(
            playerId = player.id,
            playerName = player.name,
            firstName = player.firstName,
            lastName = player.lastName,
            logo = logoMapper.mapNonNull(player.avatar.fragments.logoFragment),
        )
    }
}
