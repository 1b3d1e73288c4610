package etalon.sports.ru.player

import androidx.lifecycle.LiveData
import app.entity.PlayerTeamEntity
import app.entity.toPlayerSummary
import network.ApiError
import network.ApiResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.BoundResource
import etalon.sports.ru.FetchDirection
import etalon.sports.ru.Resource
import etalon.sports.ru.api.Api
import etalon.sports.ru.api.ApiResult
import etalon.sports.ru.player.api.PlayerQueries
import etalon.sports.ru.player.api.StatisticResponse
import etalon.sports.ru.player.db.SquadDao
import request.GraphQLBody

class TeamStatisticsRepository(
        private val api: Api,
        private val dao: SquadDao,
        private val gson: Gson
) {
    fun getStatistics(teamId: String): LiveData<Resource<List<PlayerTeamEntity>>> {
        return object : BoundResource<ApiResponse<StatisticResponse>, List<PlayerTeamEntity>>() {
            override fun convertResponse(json: JsonElement): ApiResponse<StatisticResponse> {
                val responseType = object : TypeToken<ApiResponse<StatisticResponse>>() {}.e()
                return gson.h(json, responseType)
            }

            /**
             * Only the first reported error is returned; null when there are none.
             */
            override fun checkResponseError(item: ApiResponse<StatisticResponse>): ApiError? {
                return item.errors?.firstOrNull()
            }

            override fun saveCallResult(item: ApiResponse<StatisticResponse>) {
                // Missing data, roster or players saves nothing; each player is converted with
                // toPlayerSummary before insertAll.
                val players = item.data?.roster?.players ?: return
                dao.insertAll(players.map { it.toPlayerSummary() })
            }

            override fun loadFromDb(): LiveData<List<PlayerTeamEntity>> {
                return dao.observeAll()
            }

            override fun createCall(): LiveData<ApiResult<JsonElement>> {
                return api.requestLiveData(GraphQLBody(PlayerQueries.queryTeam(teamId)))
            }

            /**
             * observeAll has no team filter, so the table is emptied when a fetch starts;
             * otherwise players of a previously loaded team would show too.
             */
            override fun onFetchStarted() {
                dao.clear()
            }

            /**
             * Fetches every time, whatever is stored.
             */
            override fun shouldFetch() = true

            override fun shouldRefresh(data: List<PlayerTeamEntity>) = true

        }.applyStrategy(FetchDirection.NETWORK_DATABASE).asLiveData()
    }
}
