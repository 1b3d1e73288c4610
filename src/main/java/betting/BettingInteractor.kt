package betting

import io.reactivex.Single
import w3.BonusState
import w3.DailyPrize

interface BettingInteractor {
    /** Calls onLoaded once prizes are loaded and the popup was not shown today, else notShow. */
    fun whenLoaded(onLoaded: (BonusState) -> Unit, notShow: () -> Unit)

    /** Remembers that the popup was shown today at this day. */
    fun setSelectedPosition(position: Int)

    fun updatePrizes(prizes: List<DailyPrize>, selectedId: Int, openedCount: Int): List<DailyPrize>

    fun getDailyBonusAdsCacheFirst(): Single<BonusState>

    fun updateAds(ads: List<DailyPrize>, selectedId: Int, openedCount: Int): List<DailyPrize>
}
