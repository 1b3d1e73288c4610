/*
 * Reactive access to the daily bonus state and its loading flag, marking a selected day and
 * claiming a day's bonus.
 */
package etalon.sports.ru.ads.betting

import w3.BonusState
import w3.DailyPrize
import io.reactivex.Completable
import io.reactivex.Single

interface BettingBonusRepository {
    fun observeBonusState(): Single<BonusState>
    fun observeBonusesLoading(): Single<Boolean>
    /**
     * dayIndex defaults to selectedDay when the caller gives only the selected day.
     */
    fun setBonusesSelectedDay(
        bonuses: List<DailyPrize>,
        selectedDay: Int,
        dayIndex: Int = selectedDay
    ): List<DailyPrize>

    fun getSelectedDay(): Int
    fun claimBonus(dayIndex: Int): Completable
}
