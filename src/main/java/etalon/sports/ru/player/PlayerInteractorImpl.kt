/*
 * Implements PlayerInteractor by fetching the player entity from PlayerRepository and converting
 * it with PlayerMapper's mapNotNull into a PlayerModel.
 */
package etalon.sports.ru.player

import app.player.mapper.PlayerMapper
import etalon.sports.ru.player.model.PlayerModel
import io.reactivex.Single

class PlayerInteractorImpl(
        private val repository: PlayerRepository,
        private val mapper: PlayerMapper
) : PlayerInteractor {

    override fun getPlayerById(playerId: String): Single<PlayerModel> {
        return repository.getPlayerById(playerId).map { mapper.mapNotNull(it) }
    }
}
