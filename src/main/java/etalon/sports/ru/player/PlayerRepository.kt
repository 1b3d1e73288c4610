/*
 * Provides a player by id in two ways. getPlayerLiveData builds a BoundResource that requests the
 * player over GraphQL, stores it through PlayerDao and observes it from the database.
 * getPlayerById runs an RxJava chain that parses, checks, caches and unwraps the response, and
 * falls back to the stored player on any error. Both paths parse with Gson into
 * ApiResponse<PlayerResponse>.
 */
package etalon.sports.ru.player

import androidx.lifecycle.LiveData
import app.entity.PlayerEntity
import network.ApiError
import network.ApiResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.BoundResource
import etalon.sports.ru.FetchDirection
import etalon.sports.ru.Resource
import etalon.sports.ru.api.Api
import etalon.sports.ru.api.GQLResponse
import etalon.sports.ru.extension.handleResponseErrors
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.player.api.PlayerQueries
import etalon.sports.ru.player.api.PlayerResponse
import etalon.sports.ru.player.db.PlayerDao
import request.GraphQLBody
import io.reactivex.Single
import io.reactivex.SingleSource

class PlayerRepository(
        private val api: Api,
        private val dao: PlayerDao,
        private val gson: Gson
) {
    fun getPlayerLiveData(playerId: String): LiveData<Resource<PlayerEntity>> {
        return object : BoundResource<ApiResponse<PlayerResponse>, PlayerEntity>() {
            override fun convertResponse(json: JsonElement?): ApiResponse<PlayerResponse> {
                // The anonymous TypeToken subclass keeps the generic type
                // ApiResponse<PlayerResponse>, which erasure would otherwise hide from Gson.
                val responseType = object : TypeToken<ApiResponse<PlayerResponse>>() {}.type
                return gson.fromJson(json, responseType)
            }

            override fun checkResponseError(item: ApiResponse<PlayerResponse>?): ApiError? {
                return item?.errors?.firstOrNull()
            }

            override fun saveCallResult(item: ApiResponse<PlayerResponse>) {
                // Leaves the database unchanged when data or player is null, as in a response that
                // carries only errors.
                val playerDto = item.data?.player ?: return
                dao.insert(playerDto)
            }

            override fun loadFromDb(): LiveData<PlayerEntity> {
                return dao.observePlayer(playerId)
            }

            override fun createCall(): LiveData<GQLResponse<JsonElement>> {
                return api.requestLiveData(GraphQLBody(PlayerQueries.queryPlayer(playerId)))
            }

            /**
             * Returns true for any cached value, null included.
             */
            override fun shouldRefresh(data: PlayerEntity?): Boolean {
                return true
            }

        }.apply(FetchDirection.NETWORK_DATABASE).asLiveData()
    }

    private fun parseResponse(json: JsonElement): ApiResponse<PlayerResponse> {
        val responseType = object : TypeToken<ApiResponse<PlayerResponse>>() {}.type
        return gson.fromJson(json, responseType)
    }

    private fun checkErrors(response: ApiResponse<PlayerResponse>) {
        response.handleResponseErrors()
    }

    private fun cachePlayer(response: ApiResponse<PlayerResponse>) {
        val player = response.data?.player ?: return
        dao.insert(player)
    }

    private fun extractPlayer(response: ApiResponse<PlayerResponse>): PlayerEntity {
        // Suppose data is null. Then this throws, and onErrorResumeNext in getPlayerById turns the
        // failure into a cache lookup.
        return response.data?.player ?: throw NullPointerException("Data is null")
    }

    private fun fallbackToCache(playerId: String, error: Throwable): SingleSource<PlayerEntity> {
        error.reportError()
        return dao.loadPlayer(playerId)
    }

    /**
     * checkErrors runs before cachePlayer, so a throw there skips caching. Any error from the
     * request, parsing, checking or extractPlayer is reported by fallbackToCache and replaced with
     * dao.loadPlayer(playerId).
     */
    fun getPlayerById(playerId: String): Single<PlayerEntity> {
        return api.request(GraphQLBody(PlayerQueries.queryPlayer(playerId)))
                .map { parseResponse(it) }
                .doOnSuccess { checkErrors(it) }
                .doOnSuccess { cachePlayer(it) }
                .map { extractPlayer(it) }
                .onErrorResumeNext { fallbackToCache(playerId, it) }
    }
}
