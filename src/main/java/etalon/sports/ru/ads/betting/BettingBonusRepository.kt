package etalon.sports.ru.ads.betting

import bonus.BonusState
import bonus.DailyPrize
import io.reactivex.b_2
import io.reactivex.v_2

interface BettingBonusRepository {
    fun observeBonusState(): v_2<BonusState?>
    fun observeBonusesLoading(): v_2<Boolean>
    /**
     * Returns a list rather than changing the input. dayIndex defaults to selectedDay when
     * omitted.
     */
    fun setBonusesSelectedDay(
        bonuses: List<DailyPrize>,
        selectedDay: Int,
        dayIndex: Int = selectedDay
    ): List<DailyPrize>

    fun getSelectedDay(): Int
    fun claimBonus(dayIndex: Int): b_2
}
