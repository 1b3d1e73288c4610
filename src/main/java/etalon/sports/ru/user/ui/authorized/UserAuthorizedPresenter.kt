/*
 * Presenter for the authorized user's profile: it loads the user from local storage or the network
 * into authorizedUser and collects pending edits to nickname, bio, country and photo in four
 * nullable fields. refreshUser sends those edits as one update, tracks try and success events per
 * changed field, then clears the edits and shows the returned user. Results and errors reach the
 * UI only through view.
 */
package etalon.sports.ru.user.ui.authorized

import android.graphics.Bitmap
import etalon.sports.ru.analytics.AnalyticsEvent.EDIT_PROFILE_DATA_CHANGE
import etalon.sports.ru.extension.applySchedulersMaybe
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.user.model.CountryModel
import etalon.sports.ru.user.model.UserAuthorizedModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class UserAuthorizedPresenter(
    private val interactor: UserAuthorizedInteractor,
    private val view: UserAuthorizedView
) : UserProfileView {

    override val disposables = CompositeDisposable()

    private var authorizedUser: UserAuthorizedModel? = null

    /**
     * Pending edits: null means unchanged. The setters are private, so only the override methods
     * below change them.
     */
    var nickname: String? = null
        private set
    var bio: String? = null
        private set
    var countryModel: CountryModel? = null
        private set
    var photo: String? = null
        private set

    override fun setRefreshing(isRefreshing: Boolean) {
        // true fetches from the network, false reads the local copy; both store the result and
        // call view.showUser.
        if (isRefreshing)
            loadAuthorizedUserFromNetwork()
        else
            loadAuthorizedUserFromLocal()
    }

    override fun setCountry(country: CountryModel?) {
        this.countryModel = country
    }

    /**
     * Progress shows on subscribe and hides on success or error; a failure is tracked under the
     * photo field with its message, or empty text when it has none.
     */
    override fun uploadAvatar2(bitmap: Bitmap, cacheDir: File) {
        addDisposable {
            interactor
                .uploadAvatar(bitmap, cacheDir)
                .applySchedulersSingle()
                .doOnSubscribe { view.setProgressVisible(true) }
                .doOnTerminate { view.setProgressVisible(false) }
                .subscribe({
                    view.openUrl(it)
                }, {
                    it.reportError()
                    view.trackEvent(
                        EDIT_PROFILE_DATA_CHANGE.pairParams(
                            FIELD_PHOTO,
                            it.message.orEmpty()
                        )
                    )
                })
        }
    }

    /**
     * Stores the pending nickname; refreshUser passes null to clear it after a save.
     */
    override fun showMessage(nickname: String?) {
        this.nickname = nickname
    }

    override fun getUserAuthorized(): UserAuthorizedModel? {
        return this.authorizedUser
    }

    /**
     * True when any pending edit is non-null, the same test refreshUser uses to decide whether to
     * save.
     */
    override fun isAuthorized(): Boolean {
        return nickname != null || bio != null || countryModel != null || photo != null
    }

    override fun setUserId(bio: String?) {
        this.bio = bio
    }

    override fun showUserName(photo: String?) {
        this.photo = photo
    }

    fun setAuthorizedUser(authorizedUser: UserAuthorizedModel?) {
        this.authorizedUser = authorizedUser
    }

    // Saves pending profile edits, or hands back the current user when nothing changed.
    override fun refreshUser() {
        // With no loaded user, nothing is saved or shown.
        authorizedUser?.let {
            if (nickname != null || bio != null || countryModel != null || photo != null) {
                addDisposable {
                    interactor.updateUserProfile(it.id, nickname, countryModel, bio, photo)
                        .applySchedulersSingle()
                        .doOnSubscribe {
                            sendProfileChangeAnalytics(SUBSCRIBE)
                        }
                        .doOnSuccess {
                            sendProfileChangeAnalytics(SUCCESS)
                        }
                        .attachSingleErrorHandler(view)
                        .subscribe({
                            // Clearing all four means a later refreshUser with no new edits just
                            // shows the user instead of saving again.
                            showMessage(null)
                            setUserId(null)
                            setCountry(null)
                            showUserName(null)
                            view.showUserModel(it)
                        }, {
                            // A failed save keeps the pending edits, so the next refreshUser sends
                            // them again.
                            it.reportError()
                            view.trackEvent(
                                EDIT_PROFILE_DATA_CHANGE.pairParams(
                                    FIELD_SAVE,
                                    it.message.orEmpty()
                                )
                            )
                        })
                }
            } else
               view.showUserModel(it)
        }
    }

    /**
     * One event per non-null field: with only nickname and photo set, two events are sent, each
     * with the given action.
     */
    private fun sendProfileChangeAnalytics(action: String) {
        if (nickname != null) view.trackEvent(
            EDIT_PROFILE_DATA_CHANGE.pairParams(
                FIELD_NICKNAME,
                action
            )
        )
        if (countryModel != null) view.trackEvent(
            EDIT_PROFILE_DATA_CHANGE.pairParams(
                FIELD_COUNTRY,
                action
            )
        )
        if (bio != null) view.trackEvent(
            EDIT_PROFILE_DATA_CHANGE.pairParams(
                FIELD_BIO,
                action
            )
        )
        if (photo != null) view.trackEvent(
            EDIT_PROFILE_DATA_CHANGE.pairParams(
                FIELD_PHOTO,
                action
            )
        )
    }

    /**
     * Reads on the io scheduler and delivers on the main thread; errors are only reported, leaving
     * authorizedUser unchanged.
     */
    private fun loadAuthorizedUserFromLocal() {
        addDisposable {
            interactor
                .localAuthorizedUser
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setAuthorizedUser(it)
                    view.showUser(it)
                }, {
                    it.reportError()
                })
        }
    }

    /**
     * A Maybe that completes empty calls neither callback, so the stored user stays as it was.
     */
    private fun loadAuthorizedUserFromNetwork() {
        addDisposable {
            interactor
                .networkAuthorizedUser
                .applySchedulersMaybe()
                .subscribe({
                    setAuthorizedUser(it)
                    view.showUser(it)
                }, {
                    it.reportError()
                })
        }
    }

    private companion object {
        const val FIELD_NICKNAME = "nickname"
        const val FIELD_COUNTRY = "country"
        const val FIELD_BIO = "bio"
        const val FIELD_PHOTO = "photo"
        const val FIELD_SAVE = "save"
        const val SUBSCRIBE = "try"
        const val SUCCESS = "success"
    }
}
