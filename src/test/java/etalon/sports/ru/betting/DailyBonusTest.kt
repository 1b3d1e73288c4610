/*
 * Tests DailyBonusTracker over BettingInteractorImpl with a hand-written BettingBonusRepository.
 * It checks whether the popup shows, which day gets claimed, and that Analytics.trackScreen offers
 * it depending on Ads.sessionDepth. With the io scheduler replaced by trampoline, Rx work runs on
 * the calling thread. Idling the main looper is then enough for the tracker to finish before the
 * assertions.
 */
package etalon.sports.ru.betting

import android.app.Activity
import android.os.Looper
import betting.BettingInteractorImpl
import etalon.sports.ru.AppRunner
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.ads.betting.BettingBonusRepository
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.betting.dailybonus.DailyBonusTracker
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import w3.BonusState
import w3.DailyPrize
import java.lang.ref.WeakReference

/** The daily bonus popup App shows at session depth 4: once a day, and only with prizes. */
@RunWith(AppRunner::class)
class DailyBonusTest {

    /**
     * notShownToday answers observeBonusesLoading and state is the fixed bonus state; claimBonus
     * records the day index, which the tests read as proof that the popup was shown and claimed,
     * while null means nothing was claimed.
     */
    private class Repository(private val notShownToday: Boolean, private val state: BonusState) :
        BettingBonusRepository {
        var claimedDay: Int? = null
        override fun observeBonusState(): Single<BonusState> = Single.just(state)
        override fun observeBonusesLoading(): Single<Boolean> = Single.just(notShownToday)
        override fun setBonusesSelectedDay(bonuses: List<DailyPrize>, selectedDay: Int, dayIndex: Int) = bonuses
        /**
         * Reports the claimed index, or 0 before any claim.
         */
        override fun getSelectedDay(): Int = claimedDay ?: 0
        override fun claimBonus(dayIndex: Int): Completable = Completable.fromAction { claimedDay = dayIndex }
    }

    /**
     * Three prizes for days 1 to 3; the first two are opened, matching openedDaysCount = 2 below.
     */
    private val prizes = (1..3).map { DailyPrize(days = it, prizeTitles = "Prize $it", isOpened = it <= 2) }

    @Before
    fun setUp() {
        // Every io subscription now runs at once on the subscribing thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // reset removes the handler, so later tests get the real io scheduler.
        RxJavaPlugins.reset()
        stopKoin()
    }

    /**
     * True unless the tracker calls its not-shown callback; the activity is passed inside a
     * WeakReference, as the tracker takes it.
     */
    private fun show(repository: Repository): Boolean {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var notShown = false
        val tracker = DailyBonusTracker(BettingInteractorImpl(repository), GlobalContext.get().get<Analytics>())
        tracker.showWhenDataReady(WeakReference(activity), { notShown = true }, emptyMap())
        shadowOf(Looper.getMainLooper()).idle()
        return !notShown
    }

    @Test
    fun popupShowsTheReachedDayAndIsClaimed() {
        val repository = Repository(true, BonusState(prizes, openedDaysCount = 2))
        assertTrue(show(repository))
        // With two opened days, claimBonus gets index 2.
        assertEquals(2, repository.claimedDay)
    }

    @Test
    fun appOffersThePopupFirstAtSessionDepthFour() {
        val repository = Repository(true, BonusState(prizes, openedDaysCount = 2))
        // override = true replaces the bound BettingBonusRepository with the fake, so the tracker
        // reached through Analytics uses it.
        loadKoinModules(module(override = true) { single<BettingBonusRepository> { repository } })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val analytics = GlobalContext.get().get<Analytics>()
        // Ads.sessionDepth is shared state that the tracking reads: set to 0 before the first
        // screen, no claim follows; set to 3 before the second, the popup is shown and claimed.
        Ads.sessionDepth = 0
        analytics.trackScreen(mapOf("news" to "list"), activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(repository.claimedDay)
        Ads.sessionDepth = 3
        analytics.trackScreen(mapOf("news" to "item"), activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, repository.claimedDay)
    }

    @Test
    fun noPopupWhenShownTodayOrWithoutPrizes() {
        val shownToday = Repository(false, BonusState(prizes, openedDaysCount = 2))
        assertFalse(show(shownToday))
        assertNull(shownToday.claimedDay)
        // An empty BonusState has no prizes, so no popup shows even though it was not shown today.
        assertFalse(show(Repository(true, BonusState())))
    }
}
