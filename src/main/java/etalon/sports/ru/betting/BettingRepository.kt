/*
 * Contract that supplies the betting match list as one asynchronous RxJava result.
 */
package etalon.sports.ru.betting

import io.reactivex.Single
import models.BettingMatchModel

interface BettingRepository {
    fun getBettingList(): Single<List<BettingMatchModel>>
}
