/*
 * Sends daily bonus analytics and opens the bonus dialog. showWhenDataReady hands a ShowCallback
 * to the interactor's whenLoaded; when bonuses arrive and the activity is still alive, the
 * callback stores the selected position and calls showBonusDialog as an automatic popup.
 * showBonusDialog logs the show and wires the dialog's browse, scroll and dismiss listeners to
 * their events. Every event except the get-bonus one goes through trackEvent, and the only state
 * kept is the carouselShown flag.
 */
package etalon.sports.ru.betting.dailybonus

import android.app.Activity
import android.content.Context
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.extension.openUrl
import w3.BonusState
import w3.DailyPrize
import betting.BettingInteractor
import java.lang.ref.WeakReference

internal class DailyBonusTracker(
    private val dailyBonusesDataHelper: BettingInteractor,
    private val analytics: Analytics
) {
    /**
     * Scoped to this instance: only the first carousel show is tracked, and later calls do
     * nothing.
     */
    private var carouselShown: Boolean = false

    fun trackCarouselShown(dailyPrizeModel: DailyPrize, screen: Map<String, Any>) {
        if (!carouselShown) {
            carouselShown = true
            trackShowEvent("carousel", dailyPrizeModel, screen)
        }
    }

    /**
     * Not gated by carouselShown, so every carousel click is sent.
     */
    fun trackPrizeClick(dailyPrizeModel: DailyPrize, screen: Map<String, Any>) = trackEvent(
        prize = dailyPrizeModel,
        action = "click",
        source = "carousel",
        screen = screen
    )

    /**
     * The dialog's scroll listener passes auto_popup or triggered_popup as the source.
     */
    fun trackSwitch(source: String, prize: DailyPrize, screen: Map<String, Any>) = trackEvent(
        prize = prize,
        action = "switch",
        source = source,
        screen = screen
    )

    fun showBonusDialog(
        bonuses: BonusState,
        position: Int,
        autoPopup: Boolean,
        context: Context,
        screen: Map<String, Any>
    ) {
        // The tracked prize comes from selectedIndex, while the dialog shows prizes[position - 1].
        // ShowCallback passes selectedPosition as position, so both must name the same prize.
        val prize: DailyPrize = bonuses.prizes[bonuses.selectedIndex]

        trackShowEvent(source = getPopupSource(autoPopup), prize = prize, screen = screen)

        // Browse logs the clicked prize and then opens its url; scroll and dismiss log prize, the
        // one taken from selectedIndex when the dialog opened, whichever prize is on screen later.
        context.showDailyBonusDialog(
            dailyBonuses = bonuses,
            position = position,
            browseSponsorListener = { clickedPrize ->
                trackGetBonusEvent(autoPopup, clickedPrize, screen)
                context.openUrl(clickedPrize.url)
            },
            scrollPrizesListener = { trackSwitch(getPopupSource(autoPopup), prize, screen) },
            dismissListener = { trackSkipEvent(autoPopup, prize, screen) },
            dailyBonusesDataHelper
        )
    }

    /**
     * notShowCallback is handed to whenLoaded. It also runs when the activity is gone or destroyed
     * by the time data arrives.
     */
    fun showWhenDataReady(
        activityReference: WeakReference<Activity>,
        notShowCallback: () -> Unit,
        screen: Map<String, Any>
    ) {
        // notShowCallback goes to whenLoaded as its second argument and also into ShowCallback,
        // which calls it when the activity is gone.
        dailyBonusesDataHelper.whenLoaded(
            ShowCallback(activityReference, notShowCallback, screen),
            notShowCallback
        )
    }

    private fun trackSkipEvent(autoPopup: Boolean, prize: DailyPrize, screen: Map<String, Any>) = trackEvent(
        prize = prize,
        action = "skip",
        source = getPopupSource(autoPopup),
        screen = screen
    )

    /**
     * The parameter order is source, action, id, title, bonusType.
     */
    private fun trackEvent(prize: DailyPrize, action: String, source: String, screen: Map<String, Any>) =
        analytics.trackEvent(
            AnalyticsEvent.DAILY_BONUS_EVENT.fiveParams(
                source,
                action,
                prize.id,
                prize.title,
                prize.bonusType
            ),
            screen
        )

    /**
     * Same five-parameter order as trackEvent, but under GET_DAILY_BONUS_EVENT with the action
     * fixed to click.
     */
    private fun trackGetBonusEvent(autoPopup: Boolean, prize: DailyPrize, screen: Map<String, Any>) =
        analytics.trackEvent(
            AnalyticsEvent.GET_DAILY_BONUS_EVENT.fiveParams(
                getPopupSource(autoPopup), "click", prize.id, prize.title, prize.bonusType
            ),
            screen
        )

    private fun trackShowEvent(source: String, prize: DailyPrize, screen: Map<String, Any>) =
        trackEvent(prize, action = "show", source, screen)

    /**
     * For example the ShowCallback path passes true, giving auto_popup.
     */
    private fun getPopupSource(autoPopup: Boolean) = if (autoPopup) "auto_popup" else "triggered_popup"

    /**
     * Inner so it can reach the tracker's interactor and showBonusDialog; being a (BonusState) ->
     * Unit, it can be handed to whenLoaded as a function.
     */
    private inner class ShowCallback(
        private val activityReference: WeakReference<Activity>,
        private val notShowCallback: () -> Unit,
        private val screen: Map<String, Any>
    ) : (BonusState) -> Unit {
        /**
         * The activity is held weakly, so a load that finishes after the activity is destroyed
         * shows nothing.
         */
        override fun invoke(bonuses: BonusState) {
            val activity = activityReference.get()
            if (activity != null && !activity.isDestroyed) {
                // The selected position is stored in the interactor before the dialog opens with
                // it.
                dailyBonusesDataHelper.setSelectedPosition(bonuses.selectedPosition)
                // autoPopup is true here, so this dialog's events carry auto_popup.
                showBonusDialog(bonuses, bonuses.selectedPosition, true, activity, screen)
            } else {
                notShowCallback()
            }
        }
    }
}
