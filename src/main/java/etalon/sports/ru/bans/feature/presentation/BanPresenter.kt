/*
 * Holds the ban type and day count chosen on screen and validates them in banUser. It then sends
 * the ban through UserBanner with the end time from date and reports the outcome to the view.
 * Subscriptions go into disposables, which the owner must dispose.
 */
package etalon.sports.ru.bans.feature.presentation

import app.moderation.UserBanner
import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulersCompletable
import io.reactivex.disposables.CompositeDisposable
import etalon.sports.ru.user.model.BanType
import resources.R
import java.util.Calendar
import java.util.Date

/**
 * Бизнес логика экрана
 */
class BanPresenter(
        private val view: BanView,
        private val interactor: UserBanner
) : DisposableHost {

    /**
     * Set from outside; NONE fails validation with a type error.
     */
    var type: BanType = BanType.NONE
    /**
     * Zero means no days entered.
     */
    private var banDays: Long = 0L
    /**
     * Only stored and returned here; banUser neither reads nor sets it.
     */
    private var busy: Boolean = false
    override val disposables = CompositeDisposable()


    /**
     * Отправляем бан пользователя
     *
     * @param userId Идентификатор пользователя, которого нужно забанить
     */
    fun banUser(userId: String?) {
        // A null userId is dropped with no message, while invalid input gets one from
        // validateInput.
        if (userId != null && validateInput()) {
            addDisposable {
                interactor.banUser(type, userId, date)
                        .applySchedulersCompletable()
                        .attachErrorHandler(view)
                        .subscribe(
                                {
                                    // Success uses the one-argument banResult, which the activity
                                    // overrides to finish.
                                    view.banResult(status = true)
                                },
                                { error ->
                                    view.banResult(status = false, message = error.message)
                                    error.logError()
                                }
                        )
            }
        }
    }

    /**
     * Проверка на валидность введенных данных
     *
     * @return true - ведены верные данные, false - ошибочные
     */
    private fun validateInput(): Boolean {
        return when {
            type == BanType.NONE -> {
                view.showBanResultRes(success = false, messageRes = R.string.ban_type_error)
                false
            }
            // date is 0 when no days were typed, so such a temporary ban is refused.
            type == BanType.TEMPORARY && date == 0L -> {
                view.showBanResultRes(success = false, messageRes = R.string.ban_days_error)
                false
            }
            else -> true
        }
    }

    /**
     * Время окончания бана (число или 0)
     */
    val date: Long
        get() = when (banDays) {
            // Zero means no end time; days typed for a temporary ban do not count for another type.
            0L -> banDays
            else -> if (type != BanType.TEMPORARY) 0L else with(Calendar.getInstance()) {
                // Example: banDays 7 gives now plus seven days, in epoch milliseconds.
                time = Date()
                add(Calendar.DAY_OF_YEAR, banDays.toInt())
                time.time
            }
        }

    fun isBusy() = busy

    fun setBanDays(banDays: Long) {
        this.banDays = banDays
    }

    fun setBusy(busy: Boolean) {
        this.busy = busy
    }
}
