/*
 * Maps the repository's standing entity to the display model and flags it when it came from local
 * storage because the request failed.
 */
package etalon.sports.ru.standing

import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.extension.isNetworkError
import io.reactivex.Single
import app.standing.mapper.StandingLineMapper
import model.StandingModel

class StandingInteractorImpl(
    private val standingRepository: StandingRepository,
    private val standingModelDataMapper: StandingLineMapper) : StandingInteractor {

    override fun getStandingBySeasonsId(seasonId: String, groupName: String): Single<StandingModel> {
        return standingRepository.getStandingBySeasonsId(seasonId, groupName)
            .map { (standing, error) ->
                val standingModel = standingModelDataMapper.map(standing) //map to data domen model

                // The error is non-null only after a database fallback; errors that are not
                // network errors leave the model unmarked, and a null mapping skips marking.
                if (error.isNetworkError() && standingModel != null) {
                    standingModel.away.add(0, CacheModel(error)) //mark as cache data
                    standingModel.home.add(0, CacheModel(error)) //mark as cache data
                    standingModel.total.add(0, CacheModel(error)) //mark as cache data
                }
                standingModel
            }
    }

}
