/*
 * Loads a user by id through the interactor and routes the result or error to the profile view,
 * and caches the stored signed-in user after tagging Crashlytics with it. isAuthorized and
 * isCurrentUser read only that cache, so they see null until reportUserToCrashlytics has run.
 */
package etalon.sports.ru.user

import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.isNewsModerator
import common.hasUserId
import etalon.sports.ru.extension.applySchedulersMaybe
import etalon.sports.ru.extension.isNetworkError
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.user.model.UserAuthorizedModel
import io.reactivex.disposables.CompositeDisposable
import app.mapper.user.UserAuthorizedModelMapper

/**
 * Presenter for handling current user logic.
 */
class UserAuthorizedPresenter(
    private val userInteractor: UserInteractor,
    private val userAuthorizedMapper: UserAuthorizedModelMapper,
    private val view: UserProfileView
) {
    /**
     * Holds loadUser subscriptions so dispose can cancel them; clear keeps the container usable
     * for later loads.
     */
    private val disposables = CompositeDisposable()

    private var currentUser: UserAuthorizedModel? = null

    /**
     * Network failures show the offline state and other failures show the throwable's message;
     * every error is reported afterwards either way.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable.isNetworkError()) {
            view.showNoNetwork()
        } else {
            view.showError(throwable.message)
        }
        throwable.reportError()
    }

    fun dispose() {
        disposables.clear()
    }

    fun reportUserToCrashlytics() {
        val user = userAuthorizedMapper.map(userInteractor.getCurrentUser())
        val crashlytics = FirebaseCrashlytics.getInstance()
        // If the mapper yields null, user?.id.toString() gives the string "null", so Crashlytics
        // receives that text rather than no id.
        crashlytics.setUserId(user?.id.toString())
        crashlytics.setCustomKey("userName", user?.name.toString())
        currentUser = user
        view.showUser(user)
    }

    fun loadUser(userId: String) {
        disposables.add(
            userInteractor.getUserById(userId)
                .applySchedulersMaybe()
                .subscribe(
                    { view.showUser(it) },
                    ::handleError
                )
        )
    }

    fun isAuthorized(): Boolean = isNewsModerator(currentUser)

    fun isCurrentUser(userId: String): Boolean = hasUserId(currentUser, userId)
}
