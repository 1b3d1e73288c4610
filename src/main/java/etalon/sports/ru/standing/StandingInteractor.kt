/*
 * Contract for fetching one season group's standing as a single asynchronous result.
 */
package etalon.sports.ru.standing

import io.reactivex.Single
import model.StandingModel

interface StandingInteractor {

    fun getStandingBySeasonsId(seasonId: String,  groupName: String): Single<StandingModel>

}
