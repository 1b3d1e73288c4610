/*
 * Loads home feed items through the interactor and keeps the first BonusState among them, which
 * then drives how the view shows daily bonus prizes. Call loadDailyBonuses first: until it finds a
 * bonus state, showCurrentBonus, onVisibilityChanged and changePage do nothing. Both Rx
 * subscriptions are registered with addDisposable, so they live in the disposables collection from
 * DisposableHost.
 */
package etalon.sports.ru.user.ui.notification

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.applySchedulersCompletable
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.user.ui.authorized.UserAuthorizedInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import w3.BonusState as DailyBonusesModel

class NotificationPresenter(
    private val userAuthorizedInteractor: UserAuthorizedInteractor,
    private val view: NotificationView
) : DisposableHost {

    private var dailyBonusesModel: DailyBonusesModel? = null

    fun showCurrentBonus() {
        dailyBonusesModel?.let { bonusesModel ->
            view.showBonusInfo(bonusesModel.prizes[bonusesModel.selectedIndex])
        }
    }

    /**
     * Only a change to hidden has an effect, and it hands the currently selected prize to the
     * view.
     */
    fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            return
        }

        dailyBonusesModel?.let { bonusesModel ->
            view.hideBonus(bonusesModel.prizes[bonusesModel.selectedIndex])
        }
    }

    fun changePage(position: Int) {
        dailyBonusesModel?.let {

            view.showBonus(it.prizes[it.selectedIndex])

            // The page is capped at the selected index, for example selectedIndex 2 with position
            // 5 gives page 2, while position 1 gives page 1.
            val page = if (position > it.selectedIndex) {
                it.selectedIndex
            } else {
                position
            }
            val bonuses = userAuthorizedInteractor.updateDailyBonusAds(it, page, it.openedDaysCount)
            view.showDailyBonuses(bonuses, page)

        }
    }

    fun markEventRead(eventId: String) {
        // Failures are only logged, and the view is not told about them.
        addDisposable {
            userAuthorizedInteractor.markEventRead(eventId)
                .applySchedulersCompletable()
                .subscribeBy(onError = { it.logError() })
        }
    }

    fun loadDailyBonuses() {
        addDisposable {
            userAuthorizedInteractor.homeFeedItems
                .applySchedulersSingle()
                .doOnSubscribe {
                    // Error and empty states are reset before progress shows, so a reload does not
                    // keep an earlier state on screen.
                    view.showError(false)
                    view.showEmpty(false)
                    view.showProgress(true)
                }
                .doOnTerminate {
                    view.showProgress(false)
                }
                .doOnError {
                    it.logError()
                }
                .subscribe({ list ->
                    if (list.isNotEmpty()) {
                        // Only the first bonus state counts; if there is none, the field becomes
                        // null and the bonus methods stop acting. An empty list leaves the earlier
                        // value in place.
                        dailyBonusesModel = list.find { it is DailyBonusesModel } as? DailyBonusesModel
                        view.onRecentNotification(list)
                    } else {
                        view.showEmpty(true)
                    }
                }, { error ->
                    view.showError(true, error)
                })
        }
    }

    override val disposables = CompositeDisposable()
}
