/*
 * Contract for loading bookmaker offers as one asynchronous RxJava result.
 */
package etalon.sports.ru.betting

import io.reactivex.Single
import models.BettingOffersModel

interface BettingOffersSource {
    fun loadOffers(): Single<BettingOffersModel>
}
