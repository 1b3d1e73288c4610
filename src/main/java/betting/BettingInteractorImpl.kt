/*
 * Connects the daily bonus popup to its repository. whenLoaded checks whether the popup may show,
 * loads the bonus state cache-first off the main thread and answers through one of two callbacks.
 * Claims and prize updates pass straight through to the repository.
 */
package betting

import etalon.sports.ru.ads.betting.BettingBonusRepository
import etalon.sports.ru.extension.logError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import w3.BonusState
import w3.DailyPrize

class BettingInteractorImpl(private val repository: BettingBonusRepository) : BettingInteractor {

    /**
     * Written from doOnSuccess on an io thread and read on later calls, hence volatile. Only
     * non-empty states are stored here, and nothing clears the field.
     */
    @Volatile
    private var cached: BonusState? = null

    override fun whenLoaded(onLoaded: (BonusState) -> Unit, notShow: () -> Unit) {
        repository.observeBonusesLoading()
            .flatMap { notShownToday ->
                if (notShownToday) getDailyBonusAdsCacheFirst() else Single.just(BonusState())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                if (state.isEmpty()) notShow() else onLoaded(state)
            }, { error ->
                error.logError()
                // On any failure the screen still gets a single answer: the popup is not shown.
                notShow()
            })
    }

    override fun setSelectedPosition(position: Int) {
        repository.claimBonus(position)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.logError() })
    }

    /**
     * The repository takes openedCount before selectedId.
     */
    override fun updatePrizes(prizes: List<DailyPrize>, selectedId: Int, openedCount: Int): List<DailyPrize> =
        repository.setBonusesSelectedDay(prizes, openedCount, selectedId)

    override fun getDailyBonusAdsCacheFirst(): Single<BonusState> {
        cached?.let { return Single.just(it) }
        return repository.observeBonusState()
            .doOnSuccess { if (!it.isEmpty()) cached = it }
    }

    override fun updateAds(ads: List<DailyPrize>, selectedId: Int, openedCount: Int): List<DailyPrize> =
        updatePrizes(ads, selectedId, openedCount)
}
