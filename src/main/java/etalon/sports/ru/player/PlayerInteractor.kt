/*
 * Declares fetching one player by id as an RxJava Single.
 */
package etalon.sports.ru.player

import etalon.sports.ru.player.model.PlayerModel
import io.reactivex.Single

interface PlayerInteractor {
    fun getPlayerById(playerId: String): Single<PlayerModel>
}
