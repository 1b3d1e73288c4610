/*
 * Exposes a player resource driven by an id. setPlayerId pushes the id, and switchMap swaps in the
 * repository's LiveData for it, so observers of getPlayer follow whichever player was set last.
 */
package etalon.sports.ru.player.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.entity.PlayerEntity
import etalon.sports.ru.NullableLiveData
import etalon.sports.ru.Resource
import etalon.sports.ru.player.PlayerRepository
import etalon.sports.ru.player.model.PlayerModel
import app.player.mapper.PlayerMapper

class PlayerProfileViewModel(
    private val playerMapper: PlayerMapper,
    private val repository: PlayerRepository
) : ViewModel() {

    private val playerIdLiveData = MutableLiveData<String>()

    private val playerLiveData: LiveData<Resource<PlayerEntity>> = Transformations.switchMap(
        playerIdLiveData,
        { playerId ->
            if (playerId == null) NullableLiveData.create() else repository.getPlayerLiveData(playerId)
        }
    )

    fun setPlayerId(inputPlayerId: String) {
        // setValue must run on the main thread, and it drops the previous player's source.
        playerIdLiveData.value = inputPlayerId
    }

    fun getPlayer() = playerLiveData

    fun toPlayerModel(player: PlayerEntity): PlayerModel = playerMapper.mapItem(player)
}
