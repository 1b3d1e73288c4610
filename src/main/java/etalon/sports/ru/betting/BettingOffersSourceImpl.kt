/*
 * Loads offers by mapping the repository's match list into one BettingOffersModel. Repository
 * errors pass through the Single unchanged, and an empty list yields a model holding an empty
 * list.
 */
package etalon.sports.ru.betting

import io.reactivex.Single
import models.BettingMatchModel
import models.BettingOffersModel

class BettingOffersSourceImpl(
    private val repository: BettingRepository
) : BettingOffersSource {

    override fun loadOffers(): Single<BettingOffersModel> {
        return repository.getBettingList().map { wrapWidgets(it) }
    }

    companion object {
        private fun wrapWidgets(listWidgets: List<BettingMatchModel>) =
            BettingOffersModel(listWidgets)
    }

}
