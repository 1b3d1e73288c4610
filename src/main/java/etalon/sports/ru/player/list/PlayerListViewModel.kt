package etalon.sports.ru.player.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.entity.PlayerTeamEntity
import etalon.sports.ru.AbsentLiveData
import etalon.sports.ru.Resource
import etalon.sports.ru.player.TeamStatisticsRepository
import app.player.mapper.CareerDataMapper
import app.career.CareerData

class PlayerListViewModel(
    private val playerMapper: CareerDataMapper,
    private val repository: TeamStatisticsRepository
) : ViewModel() {

    private val teamId = MutableLiveData<String?>()
    /**
     * A new teamId drops the previous source and starts a load for the new id.
     */
    private val squad: LiveData<Resource<List<PlayerTeamEntity>>> =
        Transformations.switchMap(teamId) { loadSquad(it) }

    /**
     * A null id gets AbsentLiveData instead of a repository call.
     */
    private fun loadSquad(id: String?): LiveData<Resource<List<PlayerTeamEntity>>> {
        return if (id != null) {
            repository.getSquadByTeam(id)
        } else {
            AbsentLiveData.create()
        }
    }

    fun setTeamId(inputTeamId: String) {
        teamId.o(inputTeamId)
    }

    fun getSquad(): LiveData<Resource<List<PlayerTeamEntity>>> {
        return squad
    }

    /**
     * Mapping is left to the caller, so getSquad keeps returning raw entities wrapped in Resource.
     */
    fun mapToItems(list: List<PlayerTeamEntity>): List<CareerData> = playerMapper.map(list)
}
