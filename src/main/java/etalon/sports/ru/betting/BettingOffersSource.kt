package etalon.sports.ru.betting

import io.reactivex.v_2
import models.BettingOffersModel

interface BettingOffersSource {
    /**
     * Yields one BettingOffersModel for the whole list; see BettingOffersSourceImpl.
     */
    fun loadOffers(): v_2<BettingOffersModel>
}
