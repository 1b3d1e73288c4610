package etalon.sports.ru.main

import etalon.sports.ru.PageListener
import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.applySchedulersCompletable
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.more.notification.NotificationRepository
import etalon.sports.ru.preference.Preferences
import etalon.sports.ru.privacy.PrivacyState
import etalon.sports.ru.user.ui.authorized.UserAuthorizedRepository
import activity.UnknownAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The main screen's presenter: the local notifications to schedule, the privacy overlay and the
 * tab badges kept from earlier runs.
 */
class MainPresenter(
    private val view: MainView,
    private val pageListener: PageListener,
    private val privacyState: PrivacyState,
    private val notificationRepository: NotificationRepository,
    preferences: Preferences,
    private val userRepository: UserAuthorizedRepository,
) : DisposableHost {

    override val disposables = CompositeDisposable()

    private val isShowChatBadge by preferences.booleanProperty("chat_badge", false)

    /** The onboarding notifications the repository hands over (a new user only) are scheduled. */
    fun start() = addDisposable {
        notificationRepository.loadNotificationTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showLocalNotifications(it) }, { it.logError() })
    }

    fun loadPrivacyState() = addDisposable {
        privacyState.observeMainPrivacyPending()
            .applySchedulersSingle()
            .subscribe({ pending ->
                if (pending) view.showPrivacyDialog() else view.dismissPrivacyDialog()
            }, { it.reportError() })
    }

    fun acceptPrivacy() = addDisposable {
        privacyState.acceptMainPrivacy()
            .applySchedulersCompletable()
            .subscribe({ view.dismissPrivacyDialog() }, { it.reportError() })
    }

    /**
     * A chat badge left from an earlier run shows again (without a number); the user badge counts
     * the signed-in user's unread notifications (those not watched yet, of a kind the app shows).
     */
    fun loadBadges() {
        if (isShowChatBadge) pageListener.onPageChanged(-1)
        addDisposable {
            userRepository.getCurrentUser()
                .flatMap { userRepository.getNotifications() }
                .map { events -> events.count { it.time == null && it.action !is UnknownAction } }
                .applySchedulersSingle()
                .subscribe({ count -> if (count > 0) view.showUnwatchedEventsBadge(count) }, { it.logError() })
        }
    }

    fun destroy() = dispose()
}
