/*
 * Builds a daily prize calendar from a native ad whose JSON payload Gson parses into prizes, each
 * flagged by its position relative to the current prize day. Four int preferences keep state
 * across launches: the day of year of the last advance, the prize day reached so far, the day of
 * year of the last claim and the day recorded at that claim. observeBonusState loads and maps the
 * ad, advancing the prize day at most once per calendar day. claimBonus stores today and the
 * opened count, which then drive observeBonusesLoading and getSelectedDay, and load errors are
 * reported and replaced by an empty BonusState.
 */
package etalon.sports.ru.ads.betting

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.ads.NativeAdLoader
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.other.Optional
import etalon.sports.ru.preference.Preferences
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar
import v3.PrizeProperties
import w3.BonusState
import w3.DailyPrize

internal class DailyBonusRepository(
  private val adsRepository: NativeAdLoader,
  private val gson: Gson,
  mainPreferences: Preferences
) : BettingBonusRepository {

  /**
   * Stores a DAY_OF_YEAR value; the default 0 never matches one, since Calendar counts from 1, so
   * the first load always advances the prize day.
   */
  private var lastPrizeOpenedTimeFromPref by
      mainPreferences.intProperty(LAST_PRIZE_OPENED_DATE_KEY, DEFAULT_LAST_PRIZE_OPENED_DATE)

  /**
   * One-based prize day reached so far, where 0 means none yet; it never exceeds the prize count
   * seen when it was last advanced.
   */
  private var currentDayFromPref by
      mainPreferences.intProperty(DAILY_PRIZE_CURRENT_DAY_KEY, DEFAULT_DAILY_PRIZE_CURRENT_DAY)

  /**
   * Written only by claimBonus and compared with today in isPopupNotShownToday.
   */
  private var lastShownPopupDateFromPref by
      mainPreferences.intProperty(DAILY_LAST_SHOWN_POPUP_DATE_KEY, DEFAULT_LAST_SHOWN_POPUP_DATE)

  private var lastShownPopupDay by
      mainPreferences.intProperty(DAILY_LAST_SHOWN_POPUP_DAY_KEY, DEFAULT_LAST_SHOWN_POPUP_DAY)

  override fun observeBonusesLoading(): Single<Boolean> {
    // fromCallable reads the preference on each subscription, not when the Single is built.
    return Single.fromCallable(::isPopupNotShownToday)
  }

  override fun observeBonusState(): Single<BonusState> {
    // An empty Optional or missing JSON maps to a default BonusState, and a failure anywhere in
    // the chain, including a Gson parse error thrown inside map, goes to handleError.
    return adsRepository.loadNativeAd(
        adUnit = adsRepository.getDailyBonusUnitId(),
        customId = DAILY_BONUS_CUSTOM_ID,
        adType = BettingAdType.DAILY_BONUS
    ).map(::mapResponse).onErrorResumeNext(::handleError)
  }

  override fun getSelectedDay(): Int {
    return lastShownPopupDay
  }

  override fun claimBonus(openedCount: Int): Completable {
    return Completable.fromAction {
      lastShownPopupDateFromPref = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
      lastShownPopupDay = openedCount
    }
  }

  private fun isPopupNotShownToday(): Boolean {
    return (lastShownPopupDateFromPref != Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
  }

  private fun mapResponse(nativeAdModel: Optional<CustomAdNativeModel>): BonusState {
    if (!nativeAdModel.isPresent()) return BonusState()
    val dailyBonuses = mapDailyBonuses(nativeAdModel.get())
    if (dailyBonuses.isEmpty()) return BonusState()
    return buildBonusesModel(dailyBonuses, nativeAdModel.get().eventListener)
  }

  private fun buildBonusesModel(
    dailyBonuses: List<DailyPrize>,
    onAdEvent: (AdEventType) -> Unit
  ): BonusState {
    val daysTillNow = resolveCurrentPrizeDay(dailyBonuses)
    val bonuses = setBonusesSelectedDay(dailyBonuses, daysTillNow)
    return BonusState(
        bonuses = bonuses,
        openedDaysCount = daysTillNow,
        onAdEvent = onAdEvent
    )
  }

  // Moves on to the next prize day at most once per calendar day.
  private fun resolveCurrentPrizeDay(dailyBonuses: List<DailyPrize>): Int {
    val lastOpenedDay = lastPrizeOpenedTimeFromPref
    val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    var currentSelectedDay = currentDayFromPref
    // Example: stored day 2 with five prizes, last advance on day 40 and today 41 gives 3 and
    // stores 41, so a second call on day 41 returns 3 again.
    if (currentDay != lastOpenedDay) {
      // At the last prize the day stays put, but the date below is still saved.
      if (currentSelectedDay < dailyBonuses.size) {
        currentSelectedDay = currentSelectedDay.inc()
        currentDayFromPref = currentSelectedDay
      }
      lastPrizeOpenedTimeFromPref = currentDay
    }
    return currentSelectedDay
  }

  private fun mapDailyBonuses(nativeAdModel: CustomAdNativeModel?): List<DailyPrize> {
    nativeAdModel ?: return emptyList()
    if (nativeAdModel.json.isNullOrEmpty()) return emptyList()
    val typeToken = object : TypeToken<List<PrizeProperties>>() {}.type
    val rawPrizes: List<PrizeProperties> = gson.fromJson(nativeAdModel.json, typeToken)
    return rawPrizes.map {
      DailyPrize(
          type = it.prizeType,
          icon = it.prizeIcon,
          color = it.prizeColor,
          prizeCategory = it.prizeCategory,
          prizeTitles = it.prizeTitle,
          days = it.prizeDays,
          prizeValue = it.prizeValue,
          trackingData = it.trackingData
      )
    }
  }

  private fun handleError(error: Throwable): Single<BonusState> {
    // The error is reported and then swallowed, so subscribers always get a success value.
    error.reportError()
    return Single.just(BonusState())
  }

  override fun setBonusesSelectedDay(
    bonuses: List<DailyPrize>,
    openedCount: Int,
    selectedDay: Int
  ): List<DailyPrize> {
    // Example: openedCount 3, selectedDay 2, five prizes gives day 1 opened, past and previous,
    // day 2 selected, next, previous and past, day 3 opened and next but not past, and days 4 and
    // 5 closed.
    return bonuses.mapIndexed { index, prize ->
      val currentDay = index.inc()
      val isSelected = (currentDay == selectedDay)
      prize.copy(
          isOpened = currentDay <= openedCount,
          isSelected = isSelected,
          isNext = isSelected || currentDay == selectedDay.inc(),
          isPrevious = isSelected || currentDay == selectedDay.dec(),
          isClaimed = currentDay <= openedCount,
          isPast = currentDay < openedCount,
          isLast = index == bonuses.lastIndex,
          isFirst = index == 0
      )
    }
  }

  companion object {
    private const val LAST_PRIZE_OPENED_DATE_KEY = "last_prize_opened_date"
    private const val DAILY_PRIZE_CURRENT_DAY_KEY = "daily_prize_current_day"
    private const val DAILY_LAST_SHOWN_POPUP_DATE_KEY = "daily_last_shown_popup_date"
    private const val DAILY_LAST_SHOWN_POPUP_DAY_KEY = "daily_last_shown_popup_day"
    private const val DEFAULT_LAST_PRIZE_OPENED_DATE = 0
    private const val DEFAULT_DAILY_PRIZE_CURRENT_DAY = 0
    private const val DEFAULT_LAST_SHOWN_POPUP_DATE = 0
    private const val DEFAULT_LAST_SHOWN_POPUP_DAY = 0
    private const val DAILY_BONUS_CUSTOM_ID = "12022891"
  }
}
