package etalon.sports.ru.betting

import io.reactivex.v_2
import models.BettingMatchModel

interface BettingRepository {
    /**
     * These are raw match entries, which BettingOffersSourceImpl wraps unchanged into one
     * BettingOffersModel.
     */
    fun getBettingList(): v_2<List<BettingMatchModel>>
}
